/*
 * Creates and registers Forge fluids: a jam and a jello fluid for each FruitType, drawn with the
 * mod's jelly and jello sprites, and a juice for each FDDrink, drawn with vanilla water sprites.
 * Each fluid is tinted with its fruit's color. register does its work only once because of a flag.
 * It reuses any fluid already in FluidRegistry under the same global name, so each map entry is
 * either that existing fluid or the one just registered.
 */
package xy177.fruitsdelightlegacy.common.registry;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import xy177.fruitsdelightlegacy.common.food.FDDrink;
import xy177.fruitsdelightlegacy.common.food.FruitType;

public final class FDFluids {
    /**
     * Empty until register runs; these maps are filled only there.
     */
    public static final Map<FruitType, Fluid> JAMS = new EnumMap<FruitType, Fluid>(FruitType.class);
    public static final Map<FruitType, Fluid> JELLOS = new EnumMap<FruitType, Fluid>(FruitType.class);
    public static final Map<FDDrink, Fluid> JUICES = new EnumMap<FDDrink, Fluid>(FDDrink.class);
    private static boolean registered;

    private FDFluids() {}

    public static void register() {
        if (registered) {
            return;
        }
        registered = true;
        // Jam and jello fluids use one sprite for both still and flowing.
        ResourceLocation jelly = local("block/jelly");
        ResourceLocation jello = local("block/jello");
        for (FruitType fruit : FruitType.values()) {
            JAMS.put(fruit, register(fruit.getId() + "_jam", jelly, jelly, fruit.color));
            JELLOS.put(fruit, register(fruit.getId() + "_jello", jello, jello, fruit.color));
        }
        ResourceLocation still = new ResourceLocation("minecraft", "blocks/water_still");
        ResourceLocation flow = new ResourceLocation("minecraft", "blocks/water_flow");
        for (FDDrink drink : FDDrink.values()) {
            // The tint comes from the drink's fruit, so two drinks made from the same fruit share
            // a color.
            JUICES.put(drink, register(drink.getId(), still, flow, drink.fruit.color));
        }
    }

    /**
     * Read-only view of JAMS, not a copy, so it shows later changes to JAMS.
     */
    public static Map<FruitType, Fluid> jams() {
        return Collections.unmodifiableMap(JAMS);
    }

    private static Fluid register(String id, ResourceLocation still, ResourceLocation flowing, int color) {
        // The global name joins the prefix with an underscore, so an id of "pear_jam" becomes
        // "fruits_delight_legacy_pear_jam", while the unlocalized name uses a dot instead.
        String globalName = "fruits_delight_legacy_" + id;
        Fluid existing = FluidRegistry.getFluid(globalName);
        // Returning the fluid that already exists stops a second fluid from being registered under
        // the same name.
        if (existing != null) {
            return existing;
        }
        Fluid fluid = new ColoredFluid(globalName, still, flowing, color)
                .setUnlocalizedName("fruits_delight_legacy." + id);
        FluidRegistry.registerFluid(fluid);
        return fluid;
    }

    private static ResourceLocation local(String path) {
        return new ResourceLocation("fruits_delight_legacy", path);
    }

    /**
     * Overrides getColor so fluids that share a sprite still look different, each tinted with its
     * own fruit's color.
     */
    private static final class ColoredFluid extends Fluid {
        private final int color;

        private ColoredFluid(String name, ResourceLocation still, ResourceLocation flowing, int color) {
            super(name, still, flowing);
            this.color = color;
        }

        @Override
        public int getColor() {
            return color;
        }
    }
}
