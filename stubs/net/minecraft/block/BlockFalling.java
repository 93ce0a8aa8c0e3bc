// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Falls as an EntityFallingBlock on its tick when the block below lets it through. */
public class BlockFalling extends Block {
	public BlockFalling() { this(Material.field_151595_p); }

	public BlockFalling(Material material) { super(material); }

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		if (!world.field_72995_K && pos.func_177956_o() > 0 && func_185759_i(world.func_180495_p(pos.func_177977_b()))) {
			EntityFallingBlock falling = new EntityFallingBlock(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, world.func_180495_p(pos));
			world.func_72838_d(falling);
		}
	}

	/** Called by the falling entity once it has landed and placed the block. */
	public void func_176502_a_(World world, BlockPos pos, IBlockState fallingState, IBlockState hitState) {}

	/** Dust under a block that could fall now. */
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
		if (random.nextInt(16) == 0 && func_185759_i(world.func_180495_p(pos.func_177977_b()))) {
			world.func_175688_a(EnumParticleTypes.FALLING_DUST, pos.func_177958_n() + random.nextFloat(), pos.func_177956_o() - 0.05D, pos.func_177952_p() + random.nextFloat(), 0.0D, 0.0D, 0.0D, Block.func_176210_f(state));
		}
	}

	/**
	 * Minecraft also lets blocks fall through fire; this stub passes only air and liquids.
	 */
	public static boolean func_185759_i(IBlockState state) {
		Material material = state.func_185904_a();
		return material == Material.field_151579_a || material.func_76224_d();
	}
}
