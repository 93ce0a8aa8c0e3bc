// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public final class BiomeColorHelper {
	/** The water colour of the biome at pos. */
	public static int func_180288_c(IBlockAccess world, BlockPos pos) { return world.func_180494_b(pos).func_185361_o(); }
}
