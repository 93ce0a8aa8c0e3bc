// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.api;

import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;

public interface IBonsaiTreeType {
	String getName();

	ItemStack getExampleStack();

	boolean canGrowOn(IBonsaiSoil soil);

	List<ItemStack> getDrops(Random rand);
}
