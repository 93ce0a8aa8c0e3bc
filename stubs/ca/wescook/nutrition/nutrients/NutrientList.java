// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.nutrients;

import java.util.ArrayList;
import java.util.List;

public class NutrientList {
	private static final List<Nutrient> NUTRIENTS = new ArrayList<>();

	/** Replaces every nutrient with the given ones. */
	public static void register(List<Nutrient> nutrients) {
		NUTRIENTS.clear();
		NUTRIENTS.addAll(nutrients);
	}

	public static List<Nutrient> get() {
		return NUTRIENTS;
	}

	public static Nutrient getByName(String name) {
		for (Nutrient nutrient : NUTRIENTS) if (nutrient.name.equals(name)) return nutrient;
		return null;
	}
}
