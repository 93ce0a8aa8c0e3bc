// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.init;

import net.minecraft.entity.ai.attributes.SharedMonsterAttributes;
import net.minecraft.potion.Potion;

public class MobEffects {
	public static final Potion field_76424_c = potion("speed", "effect.moveSpeed", false, 8171462)
			.func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2);
	public static final Potion field_76422_e = potion("haste", "effect.digSpeed", false, 14270531);
	public static final Potion field_76428_l = potion("regeneration", "effect.regeneration", false, 13458603);
	public static final Potion field_76429_m = potion("resistance", "effect.resistance", false, 10044730);
	public static final Potion field_76426_n = potion("fire_resistance", "effect.fireResistance", false, 14981690);
	public static final Potion field_76439_r = potion("night_vision", "effect.nightVision", false, 2039713);
	public static final Potion field_76444_x = potion("absorption", "effect.absorption", false, 2445989);
	public static final Potion field_76432_h = potion("instant_health", "effect.heal", false, 16262179);
	public static final Potion field_76433_i = potion("instant_damage", "effect.harm", true, 4393481);
	public static final Potion field_76431_k = potion("nausea", "effect.confusion", true, 5578058);
	public static final Potion field_76437_t = potion("weakness", "effect.weakness", true, 4738376)
			.func_111184_a(SharedMonsterAttributes.field_111264_e, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, 0);

	/**
	 * Each effect is an anonymous Potion carrying only a name, colour and harmful flag, with no
	 * icon or beneficial setting and none of vanilla's own subclasses for instant health or
	 * damage.
	 */
	private static Potion potion(String id, String name, boolean bad, int color) {
		return new Potion(bad, color) {}.func_76390_b(name).setRegistryName("minecraft", id);
	}
}
