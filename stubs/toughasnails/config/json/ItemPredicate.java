// Stand-in for Tough As Nails, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package toughasnails.config.json;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemPredicate {
	private final Item item;
	private final int metadata;

	public ItemPredicate(Item item, int metadata) {
		this.item = item;
		this.metadata = metadata;
	}

	public boolean apply(ItemStack stack) {
		return stack.func_77973_b() == item && stack.func_77960_j() == metadata;
	}
}
