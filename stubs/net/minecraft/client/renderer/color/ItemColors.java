// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
	private final Map<Item, IItemColor> handlers = new IdentityHashMap<>();

	/** registerItemColorHandler */
	public void func_186730_a(IItemColor color, Item... items) {
		for (Item item : items) {
			handlers.put(item, color);
		}
	}

	/** colorMultiplier: -1 (no tint) without a handler. */
	public int func_186728_a(ItemStack stack, int tintIndex) {
		IItemColor color = handlers.get(stack.func_77973_b());
		return color == null ? -1 : color.func_186726_a(stack, tintIndex);
	}
}
