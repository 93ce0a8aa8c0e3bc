// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs {
	// Every tab made so far, in creation order.
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

	private final String field_78034_o;

	public CreativeTabs(String label) {
		this.field_78034_o = label;
		// The game's array already holds the vanilla tabs, while this one starts empty.
		field_78032_a = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	public String func_78013_b() {
		return field_78034_o;
	}

	public abstract ItemStack func_78016_d();

	// Every registered item adds its own entries for this tab.
	public void func_78018_a(NonNullList<ItemStack> items) {
		for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
			item.func_150895_a(this, items);
		}
	}
}
