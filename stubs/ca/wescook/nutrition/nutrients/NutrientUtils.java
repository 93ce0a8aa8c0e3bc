// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.nutrients;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class NutrientUtils {
	/** The nutrients whose food lists hold this item. */
	public static List<Nutrient> getFoodNutrients(ItemStack stack) {
		List<Nutrient> result = new ArrayList<>();
		for (Nutrient nutrient : NutrientList.get()) {
			for (ItemStack food : nutrient.foodItems) {
				if (food.func_77969_a(stack)) {
					result.add(nutrient);
					break;
				}
			}
		}
		return result;
	}

	/** Half the food's hunger value, shared among its nutrients. */
	public static float calculateNutrition(ItemStack stack, List<Nutrient> nutrients) {
		if (nutrients.isEmpty() || !(stack.func_77973_b() instanceof ItemFood)) return 0;
		return ((ItemFood) stack.func_77973_b()).func_150905_g(stack) * 0.5F / nutrients.size();
	}
}
