/*
 * Applies eating a food to a player: food points first, then the fruit's effects, then each extra
 * EffectSpec rolled against its chance. The portion scales both the food points and the effect
 * durations.
 */
package xy177.fruitsdelightlegacy.common.food;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;

public final class FDFoodUtil {
    private FDFoodUtil() {
    }

    public static void eat(EntityPlayer player, FDFood food, float portion) {
        FoodType type = food.type;
        // Food points scale by portion but never drop below 1; JUICE at 1 with portion 0.3 rounds
        // to 0 and becomes 1. Saturation is not scaled.
        player.func_71024_bL().func_75122_a(Math.max(1, Math.round(type.food * portion)), type.saturation);

        if (food.fruit != null && type.effectLevel > 0) {
            food.fruit.applyEffects(player, type.effectLevel, portion);
        }

        for (EffectSpec spec : food.effects) {
            // A chance of 1 always passes, since nextFloat stays below 1.
            if (player.func_70681_au().nextFloat() > spec.getChance(type.effectLevel)) continue;
            PotionEffect effect = spec.create(type.effectLevel);
            if (effect != null) player.func_70690_d(scaleDuration(effect, portion));
        }
    }

    /**
     * Rebuilds the effect with a rounded duration of at least 1 and copies its other properties.
     */
    private static PotionEffect scaleDuration(PotionEffect effect, float scale) {
        return new PotionEffect(effect.func_188419_a(),
                Math.max(1, Math.round(effect.func_76459_b() * scale)),
                effect.func_76458_c(),
                effect.func_82720_e(),
                effect.func_188418_e());
    }
}
