/*
 * Smoke test: after Launcher.load(), one mod entry is present in each Forge registry it checks,
 * the mod is listed in Launcher.MODS, and FoodStats has been changed to implement FoodStatsOwner.
 */
package xy177.fruitsdelightlegacy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import launcher.Launcher;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.effect.FoodStatsOwner;

class LaunchTest {
	@Test
	void launcherLoadsTheModWithItsRegistriesAndMixins() {
		Launcher.load();
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("fruits_delight_legacy:lemon_crate")));
		assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("fruits_delight_legacy:lemon_jelly")));
		assertTrue(ForgeRegistries.POTIONS.containsKey(new ResourceLocation("fruits_delight_legacy:digesting")));
		assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("fruits_delight_legacy:item.honey_bottle.drink")));
		assertTrue(ForgeRegistries.RECIPES.containsKey(new ResourceLocation("fruits_delight_legacy:jelly_topping")));
		assertTrue(Launcher.MODS.containsKey(FruitsDelightLegacy.MODID));
		// FoodStats only implements FoodStatsOwner once the mixin has been applied to it, so this
		// line shows the mixins ran during loading.
		assertTrue(FoodStatsOwner.class.isAssignableFrom(FoodStats.class));
	}
}
