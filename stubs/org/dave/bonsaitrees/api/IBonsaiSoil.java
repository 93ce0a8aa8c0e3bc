// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.api;

import java.util.Set;
import net.minecraft.item.ItemStack;

public interface IBonsaiSoil {
	String getName();

	ItemStack getSoilStack();

	Set<String> getProvidedTags();
}
