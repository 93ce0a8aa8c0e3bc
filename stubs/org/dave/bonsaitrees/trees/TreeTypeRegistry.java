// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.trees;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.item.ItemStack;
import org.dave.bonsaitrees.BonsaiTrees;
import org.dave.bonsaitrees.api.IBonsaiIntegration;
import org.dave.bonsaitrees.api.IBonsaiSoil;
import org.dave.bonsaitrees.api.IBonsaiTreeType;

public class TreeTypeRegistry {
	public final Map<String, IBonsaiTreeType> types = new LinkedHashMap<>();

	public void registerTreeType(IBonsaiIntegration integration, IBonsaiTreeType type) {
		types.put(type.getName(), type);
	}

	/** The type whose sapling matches the stack, or null: what a bonsai pot accepts. */
	public IBonsaiTreeType getTypeByStack(ItemStack sapling) {
		for (IBonsaiTreeType type : types.values()) if (type.getExampleStack().func_77969_a(sapling)) return type;
		return null;
	}

	/** What a pot yields when its grown tree is cut; nothing when the sapling does not grow on that soil. */
	public List<ItemStack> harvest(ItemStack sapling, ItemStack soilStack, Random rand) {
		IBonsaiTreeType type = getTypeByStack(sapling);
		IBonsaiSoil soil = BonsaiTrees.SOILS.getTypeByStack(soilStack);
		return type == null || soil == null || !type.canGrowOn(soil) ? Collections.emptyList() : type.getDrops(rand);
	}
}
