// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Holds water at LEVEL 0 (empty) to 3 (full). */
public class BlockCauldron extends Block {
	public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

	public BlockCauldron() { super(Material.field_151573_f); }

	/** Fire is not simulated here, so touching the water changes nothing; the mod's mixin hooks the end of this. */
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }

	@Override
	public boolean func_149740_M(IBlockState state) { return true; }

	@Override
	public int func_180641_l(IBlockState state, World world, BlockPos pos) { return state.func_177229_b(field_176591_a); }

	/**
	 * Meta is masked to 0-3, so 5 gives level 1; Minecraft passes it unmasked and rejects values
	 * above 3.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176591_a, meta & 3); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176591_a); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176591_a); }
}
