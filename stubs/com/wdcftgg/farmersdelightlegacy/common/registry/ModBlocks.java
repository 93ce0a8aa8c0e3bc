// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy.common.registry;

import net.minecraft.block.Block;

public class ModBlocks {
	/** Set in Farmer's Delight's block registry handler. */
	public static Block STOVE;
}
