/*
 * Lists the drinks, each tied to a fruit, a FoodType and optional extra effects. The two-argument
 * constructor defaults the type to JUICE, so the teas and the soup use juice values too.
 */
package xy177.fruitsdelightlegacy.common.food;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.init.MobEffects;

public enum FDDrink {
    HAMIMELON_JUICE(FruitType.HAMIMELON),
    HAWBERRY_TEA(FruitType.HAWBERRY),
    ORANGE_JUICE(FruitType.ORANGE),
    LEMON_JUICE(FruitType.LEMON),
    PEAR_JUICE(FruitType.PEAR),
    MANGO_TEA(FruitType.MANGO),
    PEACH_TEA(FruitType.PEACH),
    LYCHEE_CHERRY_TEA(FruitType.LYCHEE),
    MANGOSTEEN_TEA(FruitType.MANGOSTEEN),
    BAYBERRY_SOUP(FruitType.BAYBERRY),
    KIWI_JUICE(FruitType.KIWI),
    /**
     * Its only extra effect lasts 100 at amplifier 0 with chance 1, whatever the level.
     */
    BELLINI_COCKTAIL(FruitType.PEACH, FoodType.COCKTAIL, new EffectSpec(() -> MobEffects.field_76431_k, x -> 100, x -> 0, x -> 1D));

    public final FruitType fruit;
    public final FoodType type;
    public final List<EffectSpec> effects;

    FDDrink(FruitType fruit, EffectSpec... effects) {
        this(fruit, FoodType.JUICE, effects);
    }

    FDDrink(FruitType fruit, FoodType type, EffectSpec... effects) {
        this.fruit = fruit;
        this.type = type;
        // Wrapped read-only so callers cannot change the list shared by the constant.
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    public String getId() {
        // Locale.ROOT keeps the lowercase id the same under any default locale.
        return name().toLowerCase(Locale.ROOT);
    }
}
