// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

// Ore names map to lists of stacks; an entry with WILDCARD_VALUE metadata matches every metadata.
public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final Map<String, List<ItemStack>> ORES = new LinkedHashMap<>();
	private static final List<String> NAMES = new ArrayList<>();

	public static void registerOre(String name, ItemStack ore) {
		if (name == null || name.isEmpty() || ore.func_190926_b()) {
			return;
		}
		// Posts no OreRegisterEvent, unlike Forge.
		entry(name).add(ore.func_77946_l());
	}

	private static List<ItemStack> entry(String name) {
		List<ItemStack> list = ORES.get(name);
		if (list == null) {
			list = new ArrayList<>();
			ORES.put(name, list);
			NAMES.add(name);
		}
		return list;
	}

	public static List<ItemStack> getOres(String name) {
		return getOres(name, true);
	}

	// A read-only view of the live list; an unknown name gives an empty list and, with
	// alwaysCreateEntry, an id for that name.
	public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
		List<ItemStack> list = alwaysCreateEntry ? entry(name) : ORES.get(name);
		return list == null ? Collections.<ItemStack>emptyList() : Collections.unmodifiableList(list);
	}

	public static String[] getOreNames() {
		return NAMES.toArray(new String[0]);
	}

	// Same item and same metadata, or (when not strict) a wildcard target.
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (target.func_190926_b() || input.func_190926_b()) {
			return target.func_190926_b() == input.func_190926_b();
		}
		return target.func_77973_b() == input.func_77973_b()
				&& ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}
}
