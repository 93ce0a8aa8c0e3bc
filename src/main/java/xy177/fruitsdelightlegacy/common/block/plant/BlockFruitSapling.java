/*
 * A two-stage sapling for one fruit tree type. A successful growth attempt first moves STAGE from
 * 0 to 1. A later attempt removes the sapling and runs WorldGenFruitTree at its position, putting
 * the sapling back if generation reports failure. The random tick and the IGrowable grow call both
 * go through growTree, so both follow the same two-step order, and TerrainGen.saplingGrowTree can
 * veto the second step.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.event.terraingen.TerrainGen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xy177.fruitsdelightlegacy.common.registry.FDPlants;
import xy177.fruitsdelightlegacy.common.world.WorldGenFruitTree;

public final class BlockFruitSapling extends BlockBush implements IGrowable {
    /**
     * Two values, 0 and 1, so STAGE fits the single metadata bit read by func_176203_a and written
     * by func_176201_c.
     */
    public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 1);
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 0.8D, 0.9D);

    /**
     * Tree type passed to WorldGenFruitTree when stage 1 grows into a tree.
     */
    private final FDPlants.Tree tree;

    public BlockFruitSapling(FDPlants.Tree tree) {
        this.tree = tree;
        func_149675_a(true);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STAGE, 0));
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(worldIn, pos, state, rand);
        // A growth attempt needs a light value of at least 9 at the block above and a 1-in-7 roll,
        // since nextInt(7) returns 0 with chance 1/7.
        if (worldIn.field_72995_K || worldIn.func_175671_l(pos.func_177984_a()) < 9 || rand.nextInt(7) != 0) {
            return;
        }
        growTree(worldIn, pos, state, rand);
    }

    private void growTree(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Stage 0 only advances to stage 1 and returns, so a tree needs at least two successful
        // attempts.
        if (state.func_177229_b(STAGE) == 0) {
            worldIn.func_180501_a(pos, state.func_177226_a(STAGE, 1), 4);
            return;
        }
        if (!TerrainGen.saplingGrowTree(worldIn, rand, pos)) {
            return;
        }
        // The sapling is removed before generation runs at this position; if the generator returns
        // false, the stage-1 state is written back so the sapling is not lost.
        worldIn.func_175698_g(pos);
        if (!new WorldGenFruitTree(this.tree, false, true).func_180709_b(worldIn, rand, pos)) {
            worldIn.func_180501_a(pos, state, 4);
        }
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // 45 percent chance per call, drawn from the world's random rather than the passed rand.
        return worldIn.field_73012_v.nextFloat() < 0.45F;
    }

    @Override
    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        growTree(worldIn, pos, state, rand);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking with 1 keeps only the low bit, so any meta maps to a valid stage, for example 3
        // gives stage 1.
        return func_176223_P().func_177226_a(STAGE, meta & 0b1);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(STAGE);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, STAGE);
    }

    @Override
    @Deprecated
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    @Deprecated
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
