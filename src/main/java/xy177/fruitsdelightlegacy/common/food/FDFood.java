package xy177.fruitsdelightlegacy.common.food;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import xy177.fruitsdelightlegacy.common.registry.FDEffects;

/**
 * Each constant pairs a FoodType with the fruit it is made from; getId gives its item name.
 */
public enum FDFood {
    /**
     * Slice level 0 gives no lemon effects; the slice turns a water cauldron into lemonade.
     */
    LEMON_SLICE(FoodType.SLICE, FruitType.LEMON),
    BAKED_PEAR(FoodType.FRUIT, FruitType.PEAR),
    PEAR_WITH_ROCK_SUGAR(FoodType.BOWL, FruitType.PEAR),
    HAMIMELON_POPSICLE(FoodType.STICK, FruitType.HAMIMELON),
    KIWI_POPSICLE(FoodType.STICK, FruitType.KIWI),
    HAMIMELON_SHAVED_ICE(FoodType.BOWL, FruitType.HAMIMELON),
    FIG_CHICKEN_STEW(FoodType.MEAL, FruitType.FIG),
    FIG_PUDDING_SLICE(FoodType.DESSERT, FruitType.FIG),
    MANGOSTEEN_CAKE(FoodType.MANGOSTEEN_CAKE, FruitType.MANGOSTEEN),
    /**
     * Durian flesh has effect level 0, so its smell effects use fixed durations instead of
     * level-scaled ones.
     */
    DURIAN_FLESH(FoodType.DURIAN_FLESH, FruitType.DURIAN, false, 0,
            new EffectSpec(() -> FDEffects.SUSPICIOUS_SMELL, x -> 1200, x -> 0, x -> 1D),
            new EffectSpec(() -> FDEffects.DISGUSTED, x -> 200, x -> 0, x -> 0.5D)),
    BOWL_OF_PINEAPPLE_FRIED_RICE(FoodType.STAPLE, FruitType.PINEAPPLE),
    /**
     * Bread of no fruit of its own: its effects come from the jelly spread on it, and the
     * creative tab lists it with one layer of each jelly.
     */
    JELLY_BREAD(FoodType.ROLL, null, true, 1);

    public final FoodType type;
    /**
     * Null for foods without a fruit of their own.
     */
    public final FruitType fruit;
    public final List<EffectSpec> effects;
    /**
     * Only foods with allowJelly take a layer in the jelly recipe.
     */
    public final boolean allowJelly;
    /**
     * Jelly layers the creative listing adds; 0 for every food but the jelly bread.
     */
    public final int overlayLayers;

    /**
     * Plain foods: no jelly, no overlay and no effects of their own.
     */
    FDFood(FoodType type, FruitType fruit) {
        this(type, fruit, false, 0);
    }

    /**
     * With no specs the effect list is empty, never null.
     */
    FDFood(FoodType type, FruitType fruit, boolean allowJelly, int overlayLayers, EffectSpec... effects) {
        this.type = type;
        this.fruit = fruit;
        this.allowJelly = allowJelly;
        this.overlayLayers = overlayLayers;
        // Read-only, like FDDrink, so the shared constants cannot be altered.
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    /**
     * Lower-case constant name; other mods look items up by it, e.g. "durian_flesh".
     */
    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }
}
