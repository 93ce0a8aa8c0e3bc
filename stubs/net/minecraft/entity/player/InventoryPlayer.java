// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	public int func_70447_i() {
		for (int i = 0; i < field_70462_a.size(); i++) {
			if (field_70462_a.get(i).func_190926_b()) {
				return i;
			}
		}
		return -1;
	}

	// Tops up equal stacks (held item first), then fills empty slots; the given stack shrinks by
	// what was stored. Creative players take everything. True when nothing is left over.
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}
		merge(func_70448_g(), stack);
		merge(field_184439_c.get(0), stack);
		for (ItemStack slot : field_70462_a) {
			merge(slot, stack);
		}
		while (!stack.func_190926_b() && func_70447_i() >= 0) {
			field_70462_a.set(func_70447_i(), stack.func_77979_a(stack.func_77976_d()));
		}
		if (!stack.func_190926_b() && field_70458_d.field_71075_bZ.field_75098_d) {
			stack.func_190920_e(0);
		}
		return stack.func_190926_b();
	}

	private static void merge(ItemStack slot, ItemStack stack) {
		if (!slot.func_190926_b() && !stack.func_190926_b() && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
			int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
			if (moved > 0) {
				slot.func_190917_f(moved);
				stack.func_190918_g(moved);
			}
		}
	}

	// Worn armour ticks each player tick.
	public void func_70429_k() {
		// Only armour ticks here; vanilla also updates every inventory item each tick.
		for (ItemStack armor : field_70460_b) {
			if (!armor.func_190926_b()) {
				armor.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, armor);
			}
		}
	}
}
