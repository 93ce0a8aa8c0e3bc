// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockColor {
	/** colorMultiplier; world and pos may be null. */
	int func_186720_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex);
}
