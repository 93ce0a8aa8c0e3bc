// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

// A crafting grid without its container.
public class InventoryCrafting {
	private final NonNullList<ItemStack> stacks;
	private final int width;
	private final int height;

	public InventoryCrafting(int width, int height) {
		this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
		this.width = width;
		this.height = height;
	}

	public int func_70302_i_() {
		return stacks.size();
	}

	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
	}

	public ItemStack func_70463_b(int column, int row) {
		return column >= 0 && column < width && row >= 0 && row < height ? func_70301_a(column + row * width) : ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack) {
		stacks.set(index, stack);
	}

	public int func_174922_i() {
		return width;
	}

	public int func_174923_h() {
		return height;
	}
}
