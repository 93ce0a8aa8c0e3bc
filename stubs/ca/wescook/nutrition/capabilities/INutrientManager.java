// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.capabilities;

import ca.wescook.nutrition.nutrients.Nutrient;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A player's nutrition, 0 to 100 per nutrient. */
public interface INutrientManager {
	void add(List<Nutrient> nutrients, float amount);

	float get(Nutrient nutrient);

	class Impl implements INutrientManager {
		private final Map<String, Float> values = new HashMap<>();

		@Override
		public void add(List<Nutrient> nutrients, float amount) {
			for (Nutrient nutrient : nutrients) values.put(nutrient.name, Math.min(100F, get(nutrient) + amount));
		}

		@Override
		public float get(Nutrient nutrient) {
			return values.getOrDefault(nutrient.name, 50F);
		}
	}
}
