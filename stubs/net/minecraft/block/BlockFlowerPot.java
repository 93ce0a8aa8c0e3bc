// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The pot keeps its plant in a TileEntityFlowerPot and drops it with the pot. */
public class BlockFlowerPot extends Block {
	private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);

	/**
	 * Unlike Minecraft's pot, this one has no contents property and no handling of use or of a
	 * missing block beneath.
	 */
	public BlockFlowerPot() { super(Material.field_151594_q); }

	@Override
	public boolean hasTileEntity(IBlockState state) { return true; }

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityFlowerPot(); }

	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_151162_bE; }

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		super.getDrops(drops, world, pos, state, fortune);
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityFlowerPot && !((TileEntityFlowerPot) tile).func_184403_b().func_190926_b()) drops.add(((TileEntityFlowerPot) tile).func_184403_b());
	}

	/**
	 * Always gives an empty pot here, while Minecraft gives the potted plant's stack when the pot
	 * holds one.
	 */
	@Override
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Items.field_151162_bE); }

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return SHAPE; }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }
}
