// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's farmland, nothing here changes the moisture on random ticks or turns the
 * block back to dirt when an entity falls onto it.
 */
public class BlockFarmland extends Block {
	public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);
	private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

	public BlockFarmland() { super(Material.field_151578_c); }

	/** Moist farmland counts as fertile for plants that ask. */
	@Override
	public boolean isFertile(World world, BlockPos pos) { return world.func_180495_p(pos).func_177229_b(field_176531_a) > 0; }

	@Override
	public void onPlantGrow(IBlockState state, World world, BlockPos pos, BlockPos source) {
		world.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 2);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return SHAPE; }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }

	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }

	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176531_a, meta & 7); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176531_a); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176531_a); }
}
