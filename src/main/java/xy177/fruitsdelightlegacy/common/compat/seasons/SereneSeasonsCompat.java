/*
 * Adds this mod's saplings, leaves, seeds and crop blocks to Serene Seasons' seasonal fertility
 * config when that mod is loaded. The config object is read reflectively, and append merges
 * namespaced ids into the spring, summer, autumn and winter crop arrays by field name. An error
 * logs a warning and stops there: seasons appended before the failure keep their entries, and
 * later seasons get none.
 */
package xy177.fruitsdelightlegacy.common.compat.seasons;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;

public final class SereneSeasonsCompat {

    /**
     * Namespace prepended to each short id, so "pear_sapling" becomes
     * "fruits_delight_legacy:pear_sapling".
     */
    private static final String PREFIX = "fruits_delight_legacy:";

    private SereneSeasonsCompat() {}

    public static void registerCrops() {
        if (!Loader.isModLoaded("sereneseasons")) return;
        try {
            Object fertility = Class.forName("sereneseasons.config.FertilityConfig")
                    .getField("seasonal_fertility").get(null);
            append(fertility, "spring_crops", "pear_sapling", "pear_leaves", "peach_sapling",
                    "peach_leaves", "blueberry", "blueberry_bush");
            append(fertility, "summer_crops", "lychee_sapling", "lychee_leaves", "mango_sapling",
                    "mango_leaves", "mangosteen_sapling", "mangosteen_leaves", "bayberry_sapling",
                    "bayberry_leaves", "durian_sapling", "durian_leaves", "lemon_seeds", "lemon_tree",
                    "hamimelon_seeds", "hamimelon_stem", "pineapple_sapling", "pineapple");
            append(fertility, "autumn_crops", "orange_sapling", "orange_leaves", "apple_sapling",
                    "apple_leaves", "fig_sapling", "fig_leaves", "cranberry", "cranberry_bush");
            append(fertility, "winter_crops", "hawberry_sapling", "hawberry_leaves", "persimmon_sapling",
                    "persimmon_leaves", "kiwi_sapling", "kiwi_leaves");
        } catch (ReflectiveOperationException | RuntimeException e) {
            FruitsDelightLegacy.getLogger().warn("Failed to register Serene Seasons crops.", e);
        }
    }

    private static void append(Object fertility, String name, String... crops)
            throws ReflectiveOperationException {
        // The season field is looked up as a public field on the config object's runtime class.
        Field field = fertility.getClass().getField(name);
        String[] existing = (String[]) field.get(fertility);
        // A LinkedHashSet keeps the existing order and drops repeats; existing {"a"} plus two new
        // ids gives a 3-element array, and running again adds nothing.
        Set<String> values = new LinkedHashSet<>(Arrays.asList(existing));
        for (String crop : crops) values.add(PREFIX + crop);
        // A new array replaces the field, since the old array cannot grow in place.
        field.set(fertility, values.toArray(new String[0]));
    }
}
