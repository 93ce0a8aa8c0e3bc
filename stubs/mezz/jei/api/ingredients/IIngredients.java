// Stand-in for JEI 4.x (1.12.2), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
	<T> void setInputLists(Class<? extends T> ingredientClass, List<List<T>> input);

	<T> void setOutputs(Class<? extends T> ingredientClass, List<T> outputs);
}
