/*
 * Stands in for a full-grown hamimelon stem while its melon sits on one horizontal side. Each
 * neighbour change looks at the block on the FACING side, and once that is no longer the melon
 * block it swaps itself for the age-7 stem state from grownStem. Drops come from that same stem
 * state, and picking the block gives the seeds. The three suppliers are only called when used, so
 * the melon, stem and seeds need to exist by then, not at construction.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Full-grown stem bent toward the hamimelon it set. Once that melon is gone it turns back into an
 * age-7 stem, which can set a new one.
 */
public final class BlockAttachedHamimelonStem extends BlockBush {
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    private final Supplier<Block> fruit;
    private final Supplier<BlockHamimelonStem> stem;
    private final Supplier<Item> seeds;

    public BlockAttachedHamimelonStem(Supplier<Block> fruit, Supplier<BlockHamimelonStem> stem, Supplier<Item> seeds) {
        this.fruit = fruit;
        this.stem = stem;
        this.seeds = seeds;
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    private IBlockState grownStem() {
        return stem.get().func_176223_P().func_177226_a(BlockHamimelonStem.AGE, 7);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        // Same soil as the stem it grew from.
        return state.func_177230_c() == Blocks.field_150458_ak;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // Any block other than the melon there, air included, means the melon is gone; flag 3
        // updates neighbours and clients.
        if (world.func_180495_p(pos.func_177972_a(state.func_177229_b(FACING))).func_177230_c() != fruit.get()) {
            world.func_180501_a(pos, grownStem(), 3);
            return;
        }
        // This is reached only while the melon is still in place, and here the farmland check may
        // break and drop the stem.
        super.func_189540_a(state, world, pos, block, fromPos);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Drops exactly what the full-grown stem would.
        stem.get().getDrops(drops, world, pos, grownStem(), fortune);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        // A middle-click gives the seeds, not this block.
        return new ItemStack(seeds.get());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The metadata is the horizontal index 0 to 3, so the default NORTH is saved as 2 and read
        // back from 2.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }
}
