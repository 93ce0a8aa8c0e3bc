// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import net.minecraft.item.ItemStack;

/** A tree type with a sapling, drops rolled one by one against their chances, and the soil tags it grows on. */
public class TreeTypeSimple implements IBonsaiTreeType {
	private final String name;
	private final ItemStack sapling;
	private final List<ItemStack> drops = new ArrayList<>();
	private final List<Float> chances = new ArrayList<>();
	// Grows on plain dirt unless more tags are added.
	private final Set<String> soilTags = new HashSet<>(Collections.singleton("dirt"));

	public TreeTypeSimple(String name, ItemStack sapling) {
		this.name = name;
		this.sapling = sapling;
	}

	public TreeTypeSimple addDrop(ItemStack stack, float chance) {
		drops.add(stack);
		chances.add(chance);
		return this;
	}

	public TreeTypeSimple addCompatibleSoilTag(String tag) {
		soilTags.add(tag);
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getExampleStack() {
		return sapling;
	}

	@Override
	public boolean canGrowOn(IBonsaiSoil soil) {
		return !Collections.disjoint(soilTags, soil.getProvidedTags());
	}

	@Override
	public List<ItemStack> getDrops(Random rand) {
		List<ItemStack> result = new ArrayList<>();
		for (int i = 0; i < drops.size(); i++) if (rand.nextFloat() < chances.get(i)) result.add(drops.get(i).func_77946_l());
		return result;
	}
}
