// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemKnife extends Item {
	public ItemKnife() {
		this.func_77625_d(1);
	}

	public static boolean isKnife(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b() instanceof ItemKnife;
	}
}
