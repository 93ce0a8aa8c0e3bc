// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.trees;

import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

/** The blocks a bonsai pot draws for one tree type. */
public class TreeShape {
	public String fileName;
	public Map<BlockPos, IBlockState> blocks;

	public TreeShape(String typeName) {
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setBlocks(Map<BlockPos, IBlockState> blocks) {
		this.blocks = blocks;
	}
}
