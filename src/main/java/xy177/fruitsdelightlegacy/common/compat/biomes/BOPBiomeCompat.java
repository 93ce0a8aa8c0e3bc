/*
 * Adds world-generation biome rules for fruit plants, but only when the mod with id MODID is
 * loaded. init calls register once for each group of that mod's biome paths. register turns the
 * paths into full registry ids and gives FDPlantWorldGenerator one matcher for each plant in the
 * group. A matcher compares a biome's registry name with its group's id set, so a biome matches
 * only if its full id is in the list.
 */
package xy177.fruitsdelightlegacy.common.compat.biomes;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.common.world.FDPlantWorldGenerator;

public final class BOPBiomeCompat {
    /**
     * This id does two jobs: it is checked with Loader, and it is the namespace put in front of
     * every biome path below.
     */
    private static final String MODID = "biomesoplenty";

    private BOPBiomeCompat() {
    }

    public static void init() {
        // When the mod is absent, no matchers are registered from here, so these plants get no
        // extra biomes.
        if (!Loader.isModLoaded(MODID)) {
            return;
        }

        register(new String[]{"rainforest", "tropical_rainforest", "wetland", "redwood_forest"},
                FDPlantWorldGenerator.Plant.LYCHEE,
                FDPlantWorldGenerator.Plant.MANGO,
                FDPlantWorldGenerator.Plant.BAYBERRY,
                FDPlantWorldGenerator.Plant.MANGOSTEEN,
                FDPlantWorldGenerator.Plant.PEACH,
                FDPlantWorldGenerator.Plant.DURIAN,
                FDPlantWorldGenerator.Plant.CRANBERRY);
        register(new String[]{"chaparral", "meadow", "lavender_fields", "orchard", "maple_woods", "woodland", "seasonal_forest"},
                FDPlantWorldGenerator.Plant.ORANGE,
                FDPlantWorldGenerator.Plant.APPLE,
                FDPlantWorldGenerator.Plant.KIWI,
                FDPlantWorldGenerator.Plant.FIG,
                FDPlantWorldGenerator.Plant.PEAR,
                FDPlantWorldGenerator.Plant.LEMON);
        register(new String[]{"snowy_coniferous_forest", "snowy_forest", "tundra", "coniferous_forest"},
                FDPlantWorldGenerator.Plant.HAWBERRY,
                FDPlantWorldGenerator.Plant.PERSIMMON,
                FDPlantWorldGenerator.Plant.BLUEBERRY);
        register(new String[]{"lush_desert", "cold_desert"},
                FDPlantWorldGenerator.Plant.HAMIMELON);
        register(new String[]{"white_beach"},
                FDPlantWorldGenerator.Plant.PINEAPPLE);
    }

    private static void register(String[] paths, FDPlantWorldGenerator.Plant... plants) {
        Set<String> ids = new HashSet<>();
        for (String path : paths) {
            // For example, "rainforest" becomes "biomesoplenty:rainforest", which is the form
            // ResourceLocation.toString returns for comparison in matches.
            ids.add(MODID + ":" + path);
        }

        for (FDPlantWorldGenerator.Plant plant : plants) {
            // Every plant in a group gets its own lambda, but all of them read the same ids set
            // built above.
            FDPlantWorldGenerator.registerBiomeMatcher(plant, biome -> matches(ids, biome));
        }
    }

    private static boolean matches(Set<String> ids, Biome biome) {
        ResourceLocation name = biome.getRegistryName();
        // A biome with no registry name never matches, which avoids calling toString on null.
        return name != null && ids.contains(name.toString());
    }
}
