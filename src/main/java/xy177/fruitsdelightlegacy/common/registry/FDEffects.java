package xy177.fruitsdelightlegacy.common.registry;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraftforge.registries.IForgeRegistry;

import xy177.fruitsdelightlegacy.common.effect.FDPotion;
import xy177.fruitsdelightlegacy.common.effect.PotionAura;
import xy177.fruitsdelightlegacy.common.effect.PotionChorus;
import xy177.fruitsdelightlegacy.common.effect.PotionCycling;
import xy177.fruitsdelightlegacy.common.effect.PotionRemoval;

/**
 * Every effect here is handed out by a fruit or food EffectSpec. The plain FDPotions do nothing
 * themselves; their behaviour lives in FDEffectEvents and the mixins.
 */
public final class FDEffects {
	/**
	 * Pulses every 20 ticks, so the 40-tick weakness and disgust it gives never lapse in between.
	 */
	public static final Potion ALIENATING = new PotionAura("alienating", false, 0x9AA83A, PotionAura.Type.ALIENATING, 20);
	/**
	 * Marked harmful; durian flesh gives it for a fixed time and REFRESHING clears it.
	 */
	public static final Potion DISGUSTED = new FDPotion("disgusted", true, 0x6B8E23);
	public static final Potion APPETIZING = new FDPotion("appetizing", false, 0xF29B38);
	public static final Potion SHRINKING = new FDPotion("shrinking", false, 0x8A6BBE);
	public static final Potion DIGESTING = new FDPotion("digesting", false, 0xC9A66B);
	public static final Potion LOZENGE = new FDPotion("lozenge", false, 0xE8D36A);
	public static final Potion LEAF_PIERCING = new FDPotion("leaf_piercing", false, 0x3F9B3A);
	/**
	 * Given by durian flesh; its flag does not mark it harmful.
	 */
	public static final Potion SUSPICIOUS_SMELL = new FDPotion("suspicious_smell", false, 0xA0522D);
	/**
	 * Draws nearby mobs onto the holder, so it counts as harmful.
	 */
	public static final Potion RAGE = new PotionAura("rage", true, 0xC0392B, PotionAura.Type.RAGE, 20);
	/**
	 * Instant health every 80 ticks: at level I that is 4 health per 4 seconds for everyone in range.
	 */
	public static final Potion HEAL = new PotionAura("heal", false, 0xF4A6C0, PotionAura.Type.HEAL, 80);
	public static final Potion CHORUS = new PotionChorus("chorus", 0x8E5F9C);
	public static final Potion CYCLING = new PotionCycling("cycling", 0x7FD15A);
	/**
	 * Clears nausea, weakness and disgust, which the durian aura and the Bellini give; it must
	 * follow DISGUSTED so that field is already set.
	 */
	public static final Potion REFRESHING = new PotionRemoval("refreshing", 0xFFF176,
			MobEffects.field_76431_k, MobEffects.field_76437_t, DISGUSTED);

	private FDEffects() {
	}

	/**
	 * The fields already exist here, built in declaration order when the class loaded.
	 */
	public static void register(IForgeRegistry<Potion> registry) {
		// Every effect must be listed; a field left out here is never registered.
		registry.registerAll(ALIENATING, DISGUSTED, APPETIZING, SHRINKING, DIGESTING, LOZENGE, LEAF_PIERCING,
				SUSPICIOUS_SMELL, RAGE, HEAL, CHORUS, CYCLING, REFRESHING);
	}
}
