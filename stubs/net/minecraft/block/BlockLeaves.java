// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/** Leaves: DECAYABLE marks generated leaves, CHECK_DECAY asks for a support check. */
public abstract class BlockLeaves extends Block implements IShearable {
	public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
	public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");

	public BlockLeaves() { super(Material.field_151584_j); }

	public abstract BlockPlanks.EnumType func_176233_b(int meta);

	@Override
	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {
		if (!state.func_177229_b(field_176236_b)) world.func_180501_a(pos, state.func_177226_a(field_176236_b, true), 4);
	}

	@Override
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }

	@Override
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }

	/**
	 * Always 0 here; Minecraft's returns 1 one time in 20.
	 */
	@Override
	public int func_149745_a(Random random) { return 0; }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }
}
