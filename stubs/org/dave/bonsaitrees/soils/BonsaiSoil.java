// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.soils;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.item.ItemStack;
import org.dave.bonsaitrees.api.IBonsaiSoil;

public class BonsaiSoil implements IBonsaiSoil {
	private final String name;
	private final ItemStack soilStack;
	private final Set<String> tags = new HashSet<>();

	public BonsaiSoil(String name, ItemStack soilStack) {
		this.name = name;
		this.soilStack = soilStack;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getSoilStack() {
		return soilStack;
	}

	@Override
	public Set<String> getProvidedTags() {
		return tags;
	}
}
