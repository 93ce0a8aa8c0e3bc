// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common;

import java.util.LinkedHashMap;
import java.util.Map;

// The launcher fills MODS (mod id to version).
public class Loader {
	public static final Map<String, String> MODS = new LinkedHashMap<>();

	public static boolean isModLoaded(String modid) {
		return MODS.containsKey(modid);
	}
}
