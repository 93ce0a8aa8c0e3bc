// Stand-in for JEI 4.x (1.12.2), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package mezz.jei.api;

import java.util.Collection;

public interface IModRegistry {
	void addRecipes(Collection<?> recipes, String recipeCategoryUid);

	void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);
}
