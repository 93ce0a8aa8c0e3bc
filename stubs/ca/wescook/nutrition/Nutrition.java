// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition;

import ca.wescook.nutrition.capabilities.INutrientManager;
import ca.wescook.nutrition.nutrients.Nutrient;
import ca.wescook.nutrition.nutrients.NutrientList;
import ca.wescook.nutrition.proxy.ClientProxy;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "nutrition", name = "Nutrition", version = "4.6.0")
public class Nutrition {
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		ClientProxy.localNutrition = new INutrientManager.Impl();
	}

	/** The nutrient definitions load once every mod's items exist. */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		List<Nutrient> nutrients = new ArrayList<>();
		for (String name : new String[]{"dairy", "fruit", "grain", "protein", "vegetable"}) nutrients.add(new Nutrient(name));
		NutrientList.register(nutrients);
	}
}
