// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
	private final Map<Block, IBlockColor> handlers = new IdentityHashMap<>();

	/** registerBlockColorHandler */
	public void func_186722_a(IBlockColor color, Block... blocks) {
		for (Block block : blocks) {
			handlers.put(block, color);
		}
	}

	/** colorMultiplier: -1 (no tint) without a handler. */
	public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
		IBlockColor color = handlers.get(state.func_177230_c());
		return color == null ? -1 : color.func_186720_a(state, world, pos, tintIndex);
	}
}
