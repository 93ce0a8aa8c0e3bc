// Stand-in for JEI 4.x (1.12.2), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;
import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {
	IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);

	<V> IDrawable createDrawableIngredient(V ingredient);
}
