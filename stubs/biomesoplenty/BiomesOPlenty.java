// Stand-in for Biomes O' Plenty, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package biomesoplenty;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "biomesoplenty", name = "Biomes O' Plenty", version = "7.0.1")
@Mod.EventBusSubscriber(modid = "biomesoplenty")
public class BiomesOPlenty {
	private static final String[] BIOMES = {"rainforest", "tropical_rainforest", "wetland", "redwood_forest", "chaparral",
			"meadow", "lavender_fields", "orchard", "maple_woods", "woodland", "seasonal_forest", "snowy_coniferous_forest",
			"snowy_forest", "tundra", "coniferous_forest", "lush_desert", "cold_desert", "white_beach"};

	@SubscribeEvent
	public static void registerBiomes(RegistryEvent.Register<Biome> event) {
		for (String id : BIOMES) event.getRegistry().register(new Biome(new Biome.BiomeProperties(id)).setRegistryName("biomesoplenty", id));
	}
}
