/*
 * Describes one potion effect a food can grant, with its duration, amplifier and chance each
 * computed from an integer effect level. The potion comes from a supplier that is resolved only
 * when create runs.
 */
package xy177.fruitsdelightlegacy.common.food;

import java.util.function.IntToDoubleFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class EffectSpec {
    private final Supplier<Potion> potion;
    private final IntUnaryOperator duration;
    private final IntUnaryOperator amplifier;
    private final IntToDoubleFunction chance;

    public EffectSpec(Supplier<Potion> potion, IntUnaryOperator duration, IntUnaryOperator amplifier, IntToDoubleFunction chance) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.chance = chance;
    }

    public static EffectSpec scaled(Supplier<Potion> potion, int durationFactor) {
        return scaled(potion, durationFactor, 0);
    }

    /**
     * The duration is the level times the factor, so factor 20 at level 10 gives 200; the
     * amplifier is fixed and the chance is always 1.
     */
    public static EffectSpec scaled(Supplier<Potion> potion, int durationFactor, int amplifier) {
        return new EffectSpec(potion,
                x -> x * durationFactor,
                x -> amplifier,
                x -> 1D);
    }

    /**
     * Ignores the level, and queries the registry by name on every create call.
     */
    public static EffectSpec fixed(ResourceLocation potion, int duration, int amplifier) {
        return new EffectSpec(() -> ForgeRegistries.POTIONS.getValue(potion),
                x -> duration,
                x -> amplifier,
                x -> 1D);
    }

    public PotionEffect create(int level) {
        Potion value = potion.get();
        // Callers must handle null; FDFoodUtil.eat skips it.
        if (value == null) return null;
        // Clamps keep the duration at least 1 and the amplifier at least 0, whatever the functions
        // return.
        return new PotionEffect(value, Math.max(1, duration.applyAsInt(level)), Math.max(0, amplifier.applyAsInt(level)));
    }

    public float getChance(int level) {
        // Clamped to 0..1, so any function result is usable as a probability.
        return (float) Math.max(0D, Math.min(1D, chance.applyAsDouble(level)));
    }
}
