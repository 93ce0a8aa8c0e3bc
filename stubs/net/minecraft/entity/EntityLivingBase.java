// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityLivingBase extends Entity {
	private final AbstractAttributeMap field_110155_d = new AbstractAttributeMap();
	private final Map<Potion, PotionEffect> field_70713_bf = new LinkedHashMap<>();
	private final ItemStack[] equipment = new ItemStack[EntityEquipmentSlot.values().length];
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand = EnumHand.MAIN_HAND;
	private float health;

	public EntityLivingBase(World world) {
		super(world);
		field_110155_d.func_111150_b(SharedMonsterAttributes.field_111267_a);
		field_110155_d.func_111150_b(SharedMonsterAttributes.field_111263_d);
		field_110155_d.func_111150_b(SharedMonsterAttributes.field_111264_e);
		java.util.Arrays.fill(equipment, ItemStack.field_190927_a);
		this.health = this.func_110138_aP();
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return field_110155_d.func_111151_a(attribute);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.func_184608_ct();
		this.func_70636_d();
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		this.func_70679_bo();
	}

	public void func_70636_d() {
	}

	/**
	 * Here the jump only sets the upward speed. The game's jump also adds jump boost, a forward
	 * push when sprinting and Forge's jump hook.
	 */
	public void func_70664_aZ() {
		this.field_70181_x = 0.42F;
	}

	// Health and damage

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	public float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/**
	 * No heal event is posted here. Under Forge the game's method posts one that may change or
	 * cancel the amount.
	 */
	public void func_70691_i(float amount) {
		if (func_110143_aJ() > 0.0F) {
			func_70606_j(func_110143_aJ() + amount);
		}
	}

	@Override
	public boolean func_70089_S() {
		return !this.field_70128_L && func_110143_aJ() > 0.0F;
	}

	/**
	 * The full amount comes straight off health. There is no armor, resistance, hurt cooldown or
	 * Forge attack and hurt events, as there are in the game.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) {
			return false;
		}
		func_70606_j(func_110143_aJ() - amount);
		return true;
	}

	/**
	 * Jump boost and Forge's fall event are ignored here, though the game applies both before this
	 * damage formula.
	 */
	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
		int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
		if (damage > 0) {
			func_70097_a(DamageSource.field_76379_h, damage);
		}
	}

	public boolean func_70662_br() {
		return false;
	}

	public boolean func_70608_bn() {
		return false;
	}

	public boolean func_184613_cA() {
		return func_70083_f(7);
	}

	// Teleports onto the first solid block at or below the target, where feet and head are in air.
	public boolean func_184595_k(double x, double y, double z) {
		// Only air counts as free space here. The game sinks through any block that does not block
		// movement and checks the entity's collision box and liquids.
		double ox = field_70165_t, oy = field_70163_u, oz = field_70161_v;
		net.minecraft.util.math.BlockPos pos = new net.minecraft.util.math.BlockPos(x, y, z);
		while (pos.func_177956_o() > 0 && field_70170_p.func_175623_d(pos.func_177977_b())) {
			pos = pos.func_177977_b();
		}
		if (pos.func_177956_o() > 0 && field_70170_p.func_175623_d(pos) && field_70170_p.func_175623_d(pos.func_177984_a())) {
			this.func_70634_a(x, pos.func_177956_o(), z);
			return true;
		}
		this.func_70634_a(ox, oy, oz);
		return false;
	}

	// Equipment

	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return equipment[slot.ordinal()];
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		equipment[slot.ordinal()] = stack;
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca() {
		return func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184592_cb() {
		return func_184586_b(EnumHand.OFF_HAND);
	}

	// Item use: the start event may change the duration or cancel the use.

	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || func_184587_cr()) {
			return;
		}
		LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.func_77988_m());
		if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) {
			return;
		}
		this.field_184627_bm = stack;
		this.field_184628_bn = event.getDuration();
		this.activeHand = hand;
	}

	public boolean func_184587_cr() {
		return !field_184627_bm.func_190926_b();
	}

	public int func_184605_cv() {
		return field_184628_bn;
	}

	public void func_184602_cy() {
		this.field_184627_bm = ItemStack.field_190927_a;
		this.field_184628_bn = 0;
	}

	protected void func_184608_ct() {
		if (!func_184587_cr()) {
			return;
		}
		if (func_184586_b(activeHand) != field_184627_bm) {
			func_184602_cy();
		} else if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) {
			func_71036_o();
		}
	}

	protected void func_71036_o() {
		ItemStack used = field_184627_bm.func_77946_l();
		LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, used, 0, field_184627_bm.func_77950_b(field_70170_p, this));
		MinecraftForge.EVENT_BUS.post(event);
		func_184611_a(activeHand, event.getResultStack());
		func_184602_cy();
	}

	// Potion effects

	public Collection<PotionEffect> func_70651_bq() {
		return field_70713_bf.values();
	}

	public boolean func_70644_a(Potion potion) {
		return field_70713_bf.containsKey(potion);
	}

	@Nullable
	public PotionEffect func_70660_b(Potion potion) {
		return field_70713_bf.get(potion);
	}

	/**
	 * Only the Forge event decides here. The game's class also refuses regeneration and poison for
	 * undead entities.
	 */
	public boolean func_70687_e(PotionEffect effect) {
		PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}

	public void func_70690_d(PotionEffect effect) {
		if (!func_70687_e(effect)) {
			return;
		}
		PotionEffect current = field_70713_bf.get(effect.func_188419_a());
		if (current == null) {
			field_70713_bf.put(effect.func_188419_a(), effect);
			func_70670_a(effect);
		} else {
			current.func_76452_a(effect);
			func_70695_b(current, true);
		}
	}

	public boolean func_184589_d(Potion potion) {
		PotionEffect removed = field_70713_bf.remove(potion);
		if (removed != null) {
			func_70688_c(removed);
			return true;
		}
		return false;
	}

	protected void func_70670_a(PotionEffect effect) {
		effect.func_188419_a().func_111185_a(this, field_110155_d, effect.func_76458_c());
	}

	protected void func_70695_b(PotionEffect effect, boolean reapply) {
		if (reapply) {
			effect.func_188419_a().func_111187_a(this, field_110155_d, effect.func_76458_c());
			effect.func_188419_a().func_111185_a(this, field_110155_d, effect.func_76458_c());
		}
	}

	protected void func_70688_c(PotionEffect effect) {
		effect.func_188419_a().func_111187_a(this, field_110155_d, effect.func_76458_c());
	}

	// Each effect ticks once; an effect that ran out is removed with its attribute modifiers.
	protected void func_70679_bo() {
		for (Potion potion : new ArrayList<>(field_70713_bf.keySet())) {
			PotionEffect effect = field_70713_bf.get(potion);
			if (effect != null && !effect.func_76455_a(this) && !field_70170_p.field_72995_K && field_70713_bf.get(potion) == effect) {
				field_70713_bf.remove(potion);
				func_70688_c(effect);
			}
		}
	}
}
