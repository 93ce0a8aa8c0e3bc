/*
 * A fruit bush with ages 0 to 4 whose ripe stage can be picked by hand or broken for fruit; its
 * shape chooses the bounding boxes and whether the bush itself drops. Picking resets the age to 2,
 * so the bush regrows from its middle stage rather than from a fresh planting.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xy177.fruitsdelightlegacy.common.registry.FDSounds;

/** 水果灌木方塊，成熟後可採摘果實。 */
public final class BlockFruitBush extends BlockAgeFourPlant {
    /**
     * BLOCK bushes drop themselves from age 2 on and CROSS bushes never do, and each shape has its
     * own small and grown boxes.
     */
    public enum Shape { BLOCK, CROSS }

    private static final AxisAlignedBB BLOCK_SMALL = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.625D, 0.75D);
    private static final AxisAlignedBB BLOCK_GROWN = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.875D, 0.875D);
    private static final AxisAlignedBB CROSS_SMALL = new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D);
    private static final AxisAlignedBB CROSS_GROWN = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);

    private final Supplier<Item> fruit;
    private final Shape shape;

    public BlockFruitBush(Supplier<Item> fruit, Shape shape) {
        this.fruit = fruit;
        this.shape = shape;
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185850_c);
        // Default state is age 2, the same stage that picking resets to; getPlantedState gives age
        // 0 and getMatureState gives age 4.
        func_180632_j(func_176223_P().func_177226_a(AGE, 2));
    }

    public IBlockState getPlantedState() {
        return func_176223_P().func_177226_a(AGE, 0);
    }

    public IBlockState getMatureState() {
        return func_176223_P().func_177226_a(AGE, 4);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only age 4 can be picked, and returning false leaves the click unhandled for younger
        // bushes.
        if (state.func_177229_b(AGE) < 4) return false;
        if (!world.field_72995_K) {
            // Server only: 1 or 2 fruit, since nextInt(2) adds 0 or 1, with a pick sound pitched
            // between 0.8 and 1.2.
            func_180635_a(world, pos, new ItemStack(fruit.get(), 1 + world.field_73012_v.nextInt(2)));
            world.func_184133_a(null, pos, FDSounds.PICK_BERRIES, SoundCategory.BLOCKS, 1.0F, 0.8F + world.field_73012_v.nextFloat() * 0.4F);
            world.func_180501_a(pos, state.func_177226_a(AGE, 2), 2);
        }
        return true;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        int age = state.func_177229_b(AGE);
        // Ages 0 and 1 use the small box, and ages 2 to 4 use the grown one.
        if (shape == Shape.CROSS) return age <= 1 ? CROSS_SMALL : CROSS_GROWN;
        return age <= 1 ? BLOCK_SMALL : BLOCK_GROWN;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        int age = state.func_177229_b(AGE);
        if (shape == Shape.BLOCK && age >= 2) drops.add(new ItemStack(this));
        if (age == 4) {
            // Falls back to the shared RANDOM when only an IBlockAccess is given.
            Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
            // Fruit count is 1 + nextInt(max(1, fortune + 1)): fortune 0 always gives 1, and
            // fortune 2 gives 1 to 3.
            drops.add(new ItemStack(fruit.get(), 1 + random.nextInt(Math.max(1, fortune + 1))));
        }
    }

    /**
     * Not opaque and not a full cube, so neighbouring faces still render and the cutout layer can
     * show gaps in the texture.
     */
    @Override
    public boolean func_149662_c(IBlockState state) { return false; }

    @Override
    public boolean func_149686_d(IBlockState state) { return false; }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
}
