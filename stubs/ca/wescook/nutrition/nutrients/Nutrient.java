// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.nutrients;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class Nutrient {
	public final String name;
	public List<ItemStack> foodItems = new ArrayList<>();

	public Nutrient(String name) {
		this.name = name;
	}
}
