package xy177.fruitsdelightlegacy.common.food;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;

import xy177.fruitsdelightlegacy.common.registry.FDEffects;

/**
 * Arguments: ARGB colour, fruit per jelly (1, 2 or 4, so 4 / jellyCost divides evenly), then the
 * fruit's own effects. Potions are named through suppliers: the creative tab loads this enum
 * before any effect exists.
 */
public enum FruitType {
    PEAR(0xFFD8E07A, 1, EffectSpec.scaled(() -> FDEffects.LOZENGE, 30)),
    HAWBERRY(0xFFC0392B, 2, EffectSpec.scaled(() -> FDEffects.APPETIZING, 30)),
    LYCHEE(0xFFF6D6D6, 2, EffectSpec.scaled(() -> FDEffects.RAGE, 10)),
    MANGO(0xFFFFB300, 1, EffectSpec.scaled(() -> MobEffects.field_76422_e, 30)),
    PERSIMMON(0xFFE8661C, 1, EffectSpec.scaled(() -> MobEffects.field_76429_m, 20)),
    PEACH(0xFFFFB59A, 1, EffectSpec.scaled(() -> FDEffects.HEAL, 10)),
    ORANGE(0xFFFF8C1A, 1, EffectSpec.scaled(() -> MobEffects.field_76424_c, 30)),
    /**
     * Nothing in this mod makes an apple item, so the apple starts as vanilla's.
     */
    APPLE(0xFFC8342B, 1, Items.field_151034_e, EffectSpec.scaled(() -> MobEffects.field_76428_l, 10)),
    MANGOSTEEN(0xFF6A2C5B, 1, EffectSpec.scaled(() -> FDEffects.CHORUS, 5)),
    BAYBERRY(0xFF8E1B3F, 2, EffectSpec.scaled(() -> FDEffects.APPETIZING, 30)),
    KIWI(0xFF8BC34A, 1, EffectSpec.scaled(() -> FDEffects.CYCLING, 10)),
    FIG(0xFF7B4A6B, 1, EffectSpec.scaled(() -> FDEffects.LEAF_PIERCING, 30)),
    DURIAN(0xFFE8D27A, 1, EffectSpec.scaled(() -> FDEffects.ALIENATING, 10)),
    BLUEBERRY(0xFF4A5BA8, 4, EffectSpec.scaled(() -> MobEffects.field_76439_r, 30)),
    LEMON(0xFFF7E35A, 1, EffectSpec.scaled(() -> FDEffects.REFRESHING, 10)),
    CRANBERRY(0xFFB3243A, 4, EffectSpec.scaled(() -> MobEffects.field_76444_x, 20)),
    HAMIMELON(0xFFF2A65A, 2, EffectSpec.scaled(() -> MobEffects.field_76426_n, 30)),
    PINEAPPLE(0xFFF9D648, 2, EffectSpec.scaled(() -> FDEffects.DIGESTING, 30)),
    GLOWBERRY(0xFFF5A623, 4, EffectSpec.scaled(() -> MobEffects.field_76439_r, 30)),
    SWEETBERRY(0xFFB5122B, 4, EffectSpec.scaled(() -> FDEffects.SHRINKING, 30));

    public final int color;
    /**
     * One of 1, 2 or 4, so 4 / jellyCost is whole: 4, 2 or 1.
     */
    public final int jellyCost;
    /**
     * Read-only; getEffects hands out this list itself.
     */
    private final List<EffectSpec> effects;
    /**
     * Set by FDItems once the fruit item exists; null before that, except for the apple.
     */
    private Item fruit;

    FruitType(int color, int jellyCost, EffectSpec... effects) {
        this(color, jellyCost, null, effects);
    }

    FruitType(int color, int jellyCost, Item fruit, EffectSpec... effects) {
        this.color = color;
        this.jellyCost = jellyCost;
        this.fruit = fruit;
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    /**
     * Lower-case constant name; registry names join it with a suffix, e.g. "pear_sapling".
     */
    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Null until FDItems calls setFruit, except for APPLE; the crate and smelting recipes read it,
     * so they must run after the items exist.
     */
    public Item getFruit() {
        return fruit;
    }

    /**
     * For APPLE this replaces the vanilla item.
     */
    public void setFruit(Item fruit) {
        this.fruit = fruit;
    }

    public List<EffectSpec> getEffects() {
        return effects;
    }

    /**
     * Full portion: durations stay as the specs give them.
     */
    public void applyEffects(EntityPlayer player, int level) {
        applyEffects(player, level, 1F);
    }

    /**
     * Each spec rolls once against its chance; durations are scaled by the portion eaten and kept
     * at least 1, as FDFoodUtil does for a food's own effects.
     */
    public void applyEffects(EntityPlayer player, int level, float portion) {
        for (EffectSpec spec : effects) {
            // Passes when nextFloat is at most the chance, so chance 1 always applies and chance 0
            // only on an exact 0.
            if (player.func_70681_au().nextFloat() > spec.getChance(level)) continue;
            PotionEffect effect = spec.create(level);
            // A spec may give no effect at this level; it is then skipped.
            if (effect != null) {
                // Rebuilt with the scaled duration, the rest copied: 300 ticks at portion 0.5
                // gives 150; 1 tick at 0.25 rounds to 0 and is raised to 1.
                player.func_70690_d(new PotionEffect(effect.func_188419_a(),
                        Math.max(1, Math.round(effect.func_76459_b() * portion)),
                        effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
            }
        }
    }
}
