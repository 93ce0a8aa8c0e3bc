package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.registry.FDSounds;

/**
 * Two-block fruit bush. The lower half owns growth, picking and drops; the upper half follows its
 * age, and each half breaks when the other is gone.
 */
public final class BlockDoubleFruitBush extends BlockAgeFourPlant {
    public enum Half implements IStringSerializable {
        LOWER, UPPER;

        @Override
        public String func_176610_l() {
            return this == LOWER ? "lower" : "upper";
        }
    }

    public static final PropertyEnum<Half> HALF = PropertyEnum.func_177709_a("half", Half.class);

    private final Supplier<Item> fruit;

    public BlockDoubleFruitBush(Supplier<Item> fruit) {
        this.fruit = fruit;
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185850_c);
        // As with the single bushes, the default state, which the item places, is age 2.
        func_180632_j(func_176223_P().func_177226_a(AGE, 2));
    }

    public IBlockState getPlantedState() {
        // Seeds plant the lower half at age 0, below the age-2 default that the item places.
        return func_176223_P().func_177226_a(AGE, 0).func_177226_a(HALF, Half.LOWER);
    }

    /**
     * Places a mature tree with its lower half at pos, only when the block above is free; the
     * lower half adds the upper one.
     */
    public void placeMature(World world, BlockPos pos, int flags) {
        // The lower half is placed with the given flags, and its onBlockAdded writes the upper
        // half.
        if (!world.func_175623_d(pos.func_177984_a())) return;
        world.func_180501_a(pos, getPlantedState().func_177226_a(AGE, 4), flags);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // The block above must be air, as the upper half goes there.
        return super.func_176196_c(world, pos) && world.func_175623_d(pos.func_177984_a());
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        // Seeds and the item place only the lower half; the upper one follows at the same age.
        if (state.func_177229_b(HALF) == Half.LOWER) {
            // Flag 2 writes the upper half without a neighbour update, so it does not test itself
            // before the pair exists.
            world.func_180501_a(pos.func_177984_a(), state.func_177226_a(HALF, Half.UPPER), 2);
        }
    }

    @Override
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        // Any other state, such as one being placed, gets only the plain soil check.
        if (state.func_177230_c() != this) return super.func_180671_f(world, pos, state);
        if (state.func_177229_b(HALF) == Half.UPPER) {
            IBlockState below = world.func_180495_p(pos.func_177977_b());
            // The upper half needs only its lower half beneath it, not soil.
            return below.func_177230_c() == this && below.func_177229_b(HALF) == Half.LOWER;
        }
        IBlockState above = world.func_180495_p(pos.func_177984_a());
        // The lower half needs both its upper half and its soil.
        return above.func_177230_c() == this && above.func_177229_b(HALF) == Half.UPPER && super.func_180671_f(world, pos, state);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        // Only the lower half ticks, so a tree does not grow twice as fast.
        if (state.func_177229_b(HALF) == Half.LOWER) super.func_180650_b(world, pos, state, random);
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        BlockPos lower = lowerPos(pos, state);
        // Bonemeal on either half grows the pair once, using the lower half's current state.
        super.func_176474_b(world, random, lower, world.func_180495_p(lower));
    }

    @Override
    protected void setAge(World world, BlockPos pos, IBlockState state, int age) {
        IBlockState lower = state.func_177226_a(AGE, age);
        world.func_180501_a(pos, lower, 2);
        // Both halves are written together, so they never show different ages.
        world.func_180501_a(pos.func_177984_a(), lower.func_177226_a(HALF, Half.UPPER), 2);
    }

    private static BlockPos lowerPos(BlockPos pos, IBlockState state) {
        return state.func_177229_b(HALF) == Half.UPPER ? pos.func_177977_b() : pos;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // As with the single bushes: only a mature tree responds, and picking sends it back to
        // age 2.
        if (state.func_177229_b(AGE) < 4) return false;
        if (!world.field_72995_K) {
            BlockPos lower = lowerPos(pos, state);
            // The fruit drops at the clicked half: one or two of them.
            func_180635_a(world, pos, new ItemStack(fruit.get(), 1 + world.field_73012_v.nextInt(2)));
            // The pitch varies from 0.8 to 1.2.
            world.func_184133_a(null, pos, FDSounds.PICK_BERRIES, SoundCategory.BLOCKS, 1.0F, 0.8F + world.field_73012_v.nextFloat() * 0.4F);
            // The lower state is read afresh, since the clicked state may be the upper half.
            setAge(world, lower, world.func_180495_p(lower), 2);
        }
        return true;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Only the lower half drops, so breaking either half yields the tree once.
        if (state.func_177229_b(HALF) == Half.UPPER) return;
        int age = state.func_177229_b(AGE);
        // Below age 2 nothing drops. At 4 the fruit is 1 + nextInt(fortune + 1): 1 with no
        // fortune, 1 to 3 with Fortune II.
        if (age >= 2) drops.add(new ItemStack(this));
        if (age == 4) {
            // The access need not be a World; then the shared block Random is used.
            Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
            drops.add(new ItemStack(fruit.get(), 1 + random.nextInt(Math.max(1, fortune + 1))));
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Bits 0-2 hold the age and bit 3 marks the upper half.
        return super.func_176203_a(meta & 0b111).func_177226_a(HALF, (meta & 0b1000) == 0 ? Half.LOWER : Half.UPPER);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Age is at most 4, so it never reaches bit 3.
        return super.func_176201_c(state) | (state.func_177229_b(HALF) == Half.UPPER ? 0b1000 : 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, AGE, HALF);
    }
}
