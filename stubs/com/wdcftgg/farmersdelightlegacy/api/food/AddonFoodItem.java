// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy.api.food;

import net.minecraft.item.ItemFood;

/** Base of add-on foods: a plain ItemFood. */
public class AddonFoodItem extends ItemFood {
	public AddonFoodItem(int amount, float saturation, boolean isWolfFood) {
		super(amount, saturation, isWolfFood);
	}
}
