// Stand-in for JEI 4.x (1.12.2), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {
	default void registerCategories(IRecipeCategoryRegistration registry) {
	}

	default void register(IModRegistry registry) {
	}
}
