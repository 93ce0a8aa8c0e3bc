// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public abstract class EntityAnimal extends EntityAgeable {
	protected int field_70881_d;

	public EntityAnimal(World world) {
		super(world);
	}

	public boolean func_70877_b(ItemStack stack) {
		return stack.func_77973_b() == Items.field_151015_O;
	}

	// The breeding item puts an adult in love, or makes a baby grow up faster.
	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!stack.func_190926_b() && this.func_70877_b(stack)) {
			if (this.func_70874_b() == 0 && this.field_70881_d <= 0) {
				this.func_175505_a(player, stack);
				this.func_146082_f(player);
				return true;
			}
			if (this.func_70631_g_()) {
				this.func_175505_a(player, stack);
				this.func_175501_a((int) (-this.func_70874_b() / 20 * 0.1F), true);
				return true;
			}
		}
		return super.func_184645_a(player, hand);
	}

	protected void func_175505_a(EntityPlayer player, ItemStack stack) {
		if (!player.field_71075_bZ.field_75098_d) {
			stack.func_190918_g(1);
		}
	}

	public void func_146082_f(EntityPlayer player) {
		this.field_70881_d = 600;
	}

	public boolean func_70880_s() {
		return field_70881_d > 0;
	}

	public void func_70875_t() {
		this.field_70881_d = 0;
	}

	public boolean func_70878_b(EntityAnimal other) {
		return other != this && other.getClass() == this.getClass() && this.func_70880_s() && other.func_70880_s();
	}

	// An animal in love pairs with the first mate within 8 blocks that it can mate with.
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (this.func_70874_b() != 0) {
			this.field_70881_d = 0;
		}
		if (this.field_70881_d > 0) {
			--this.field_70881_d;
			if (!field_70170_p.field_72995_K) {
				for (EntityAnimal mate : field_70170_p.func_72872_a(this.getClass(), this.func_174813_aQ().func_186662_g(8.0D))) {
					if (this.func_70878_b(mate)) {
						// Here breeding runs in the animal's own tick; vanilla does it in its mate
						// AI task, which also drops experience.
						this.breed(mate);
						break;
					}
				}
			}
		}
	}

	// A cancelled baby event still ends the love and starts the cooldown.
	private void breed(EntityAnimal mate) {
		EntityAgeable child = this.func_90011_a(mate);
		BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, mate, child);
		boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
		child = event.getChild();
		this.func_70873_a(6000);
		mate.func_70873_a(6000);
		this.func_70875_t();
		mate.func_70875_t();
		if (!cancelled && child != null) {
			child.func_70873_a(-24000);
			child.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
			field_70170_p.func_72838_d(child);
		}
	}
}
