// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.proxy;

import ca.wescook.nutrition.capabilities.INutrientManager;

public class ClientProxy {
	/** The client's copy of its own player's nutrition. */
	public static INutrientManager localNutrition;
}
