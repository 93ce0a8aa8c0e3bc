// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityFlowerPot extends TileEntity {
	private ItemStack stack = ItemStack.field_190927_a;

	public ItemStack func_184403_b() { return stack; }

	public void func_190614_a(ItemStack stack) {
		// The stack itself is kept here; the game keeps only its item and metadata.
		this.stack = stack;
		func_70296_d();
	}
}
