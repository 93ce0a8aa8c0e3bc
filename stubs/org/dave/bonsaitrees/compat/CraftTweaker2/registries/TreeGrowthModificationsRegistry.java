// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.compat.CraftTweaker2.registries;

import java.util.HashMap;
import java.util.Map;

/** Growth-speed multipliers by tree type name; 1 when unset. */
public class TreeGrowthModificationsRegistry {
	private static final Map<String, Float> MULTIPLIERS = new HashMap<>();

	public static void setMultiplier(String typeName, float multiplier) {
		MULTIPLIERS.put(typeName, multiplier);
	}

	public static float getMultiplier(String typeName) {
		return MULTIPLIERS.getOrDefault(typeName, 1.0F);
	}
}
