// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.player;

import javax.annotation.Nullable;

import com.fuzs.aquaacrobatics.entity.player.IPlayerResizeable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

// Every player can be forced to crawl, as Aqua Acrobatics makes them.
public class EntityPlayer extends EntityLivingBase implements IPlayerResizeable {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected FoodStats field_71100_bB = new FoodStats();
	protected boolean field_71083_bS;
	public int field_71090_bL;
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	private boolean forcingCrawling;

	public EntityPlayer(World world) {
		super(world);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		if (this.field_71090_bL > 0) {
			--this.field_71090_bL;
		}
		super.func_70071_h_();
		this.func_184808_cD();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	// Armour ticks, and experience orbs within a block are picked up.
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		this.field_71071_by.func_70429_k();
		for (Entity entity : field_70170_p.func_72839_b(this, this.func_174813_aQ().func_186662_g(1.0D))) {
			if (!entity.field_70128_L && entity instanceof net.minecraft.entity.item.EntityXPOrb) {
				entity.func_70100_b_(this);
			}
		}
	}

	protected void func_184808_cD() {
		float width = 0.6F;
		float height = 1.8F;
		if (this.func_184613_cA() || this.forcingCrawling) {
			height = 0.6F;
		} else if (this.func_70608_bn()) {
			width = 0.2F;
			height = 0.2F;
		} else if (this.func_70093_af()) {
			height = 1.65F;
		}
		this.func_70105_a(width, height);
	}

	@Override
	public float func_70047_e() {
		return this.func_70608_bn() ? 0.2F : this.field_70131_O < 1.0F ? 0.4F : this.func_70093_af() ? 1.54F : 1.62F;
	}

	@Override
	public boolean func_70608_bn() {
		return field_71083_bS;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Damage is refused whenever damage is disabled, even from sources such as falling out of
		// the world that vanilla lets harm creative players.
		return !this.field_71075_bZ.field_75102_a && super.func_70097_a(source, amount);
	}

	// Food

	public FoodStats func_71024_bL() {
		return this.field_71100_bB;
	}

	public boolean func_71043_e(boolean ignoreHunger) {
		return (ignoreHunger || this.field_71100_bB.func_75121_c()) && !this.field_71075_bZ.field_75102_a;
	}

	// Experience

	public int func_71050_bK() {
		if (this.field_71068_ca >= 30) {
			return 112 + (this.field_71068_ca - 30) * 9;
		}
		return this.field_71068_ca >= 15 ? 37 + (this.field_71068_ca - 15) * 5 : 7 + this.field_71068_ca * 2;
	}

	// As in vanilla a negative amount only lowers the progress, never the level.
	public void func_71023_q(int amount) {
		amount = (int) Math.min(amount, (long) Integer.MAX_VALUE - this.field_71067_cb);
		this.field_71106_cc += (float) amount / this.func_71050_bK();
		for (this.field_71067_cb += amount; this.field_71106_cc >= 1.0F; this.field_71106_cc /= this.func_71050_bK()) {
			this.field_71106_cc = (this.field_71106_cc - 1.0F) * this.func_71050_bK();
			this.func_82242_a(1);
		}
	}

	public void func_82242_a(int levels) {
		this.field_71068_ca += levels;
		if (this.field_71068_ca < 0) {
			this.field_71068_ca = 0;
			this.field_71106_cc = 0.0F;
			this.field_71067_cb = 0;
		}
	}

	// Inventory and hands

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
			case MAINHAND:
				return field_71071_by.func_70448_g();
			case OFFHAND:
				return field_71071_by.field_184439_c.get(0);
			default:
				return field_71071_by.field_70460_b.get(slot.func_188454_b());
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND:
				field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
		}
	}

	public boolean func_191521_c(ItemStack stack) {
		return this.field_71071_by.func_70441_a(stack);
	}

	// Drops the stack from eye height minus 0.3, with a two-second pickup delay.
	@Nullable
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		// The second argument is ignored, no ItemTossEvent is posted and the item gets no throw
		// motion or thrower, unlike the Forge player, whose drop posts the toss event and throws
		// the stack forward.
		if (stack.func_190926_b()) {
			return null;
		}
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + this.func_70047_e(), field_70161_v, stack);
		item.func_174867_a(40);
		field_70170_p.func_72838_d(item);
		return item;
	}

	// The interact event first; then the target's own interaction, then the held item's.
	public EnumActionResult func_190775_a(Entity entity, EnumHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return event.getCancellationResult();
		}
		ItemStack stack = this.func_184586_b(hand);
		int count = stack.func_190916_E();
		if (entity.func_184230_a(this, hand)) {
			if (this.field_71075_bZ.field_75098_d && stack == this.func_184586_b(hand) && stack.func_190916_E() < count) {
				stack.func_190920_e(count);
			}
			return EnumActionResult.SUCCESS;
		}
		// A creative player's held stack itself is passed here, not a copy as in vanilla, so the
		// item can use it up; and no destroy event is posted when it empties.
		if (!stack.func_190926_b() && entity instanceof EntityLivingBase && stack.func_111282_a(this, (EntityLivingBase) entity, hand)) {
			if (stack.func_190926_b()) {
				this.func_184611_a(hand, ItemStack.field_190927_a);
			}
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	// Aqua Acrobatics' forced crawling

	@Override
	public boolean canForceCrawling() {
		return true;
	}

	@Override
	public boolean isForcingCrawling() {
		return forcingCrawling;
	}

	@Override
	public void setForcingCrawling(boolean forcing) {
		this.forcingCrawling = forcing;
	}
}
