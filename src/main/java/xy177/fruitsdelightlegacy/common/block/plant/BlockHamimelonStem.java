/*
 * A stem on farmland that ages from 0 to 7 and then tries to place its fruit block beside itself.
 * Each growth attempt needs a light value of at least 9 above, a roll weighted by getGrowthChance,
 * and Forge's crop-growth hooks. At age 7 with no fruit beside it, the stem picks one random
 * horizontal side, places the fruit there if the ground suits, and replaces itself with the
 * attached-stem block facing that side. The IGrowable path only raises age and never places fruit.
 * The fruit, attached stem and seed item come from suppliers read when used.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class BlockHamimelonStem extends BlockBush implements IGrowable {
    /**
     * Eight values fit the three metadata bits, and each value indexes SHAPES.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 7);
    /**
     * One box per age, from 2/16 to 16/16 tall; for example age 3 uses shape(8), half a block
     * high.
     */
    private static final AxisAlignedBB[] SHAPES = new AxisAlignedBB[] {
        shape(2), shape(4), shape(6), shape(8), shape(10), shape(12), shape(14), shape(16)
    };

    private final Supplier<Block> fruit;
    private final Supplier<BlockAttachedHamimelonStem> attachedStem;
    private final Supplier<Item> seeds;

    public BlockHamimelonStem(Supplier<Block> fruit, Supplier<BlockAttachedHamimelonStem> attachedStem, Supplier<Item> seeds) {
        this.fruit = fruit;
        this.attachedStem = attachedStem;
        this.seeds = seeds;

        func_149675_a(true);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0));
    }

    private static AxisAlignedBB shape(int height) {
        return new AxisAlignedBB(0.375D, 0.0D, 0.375D, 0.625D, height / 16.0D, 0.625D);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        // Only Blocks.field_150458_ak counts as valid ground below the stem.
        return state.func_177230_c() == Blocks.field_150458_ak;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(worldIn, pos, state, rand);
        if (worldIn.field_72995_K) return;
        if (worldIn.func_175671_l(pos.func_177984_a()) < 9) return;

        float growthChance = getGrowthChance(worldIn, pos);
        // The roll succeeds when nextInt((int)(25/chance)+1) is 0. With chance 1 this is
        // nextInt(26), so 1/26. With chance 10 it is (int)2.5 = 2, so nextInt(3) and 1/3.
        // onCropsGrowPre receives this result and its return value decides whether growth goes
        // ahead.
        if (!ForgeHooks.onCropsGrowPre(worldIn, pos, state, rand.nextInt((int)(25.0F / growthChance) + 1) == 0)) return;

        int age = state.func_177229_b(AGE);
        if (age < 7) {
            worldIn.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 2);
        } else if (!this.hasAdjacentFruit(worldIn, pos)) {
            // Only one random side is tried per attempt; if that side is unsuitable, nothing
            // happens until a later attempt.
            EnumFacing facing = EnumFacing.Plane.HORIZONTAL.func_179518_a(rand);
            BlockPos fruitPos = pos.func_177972_a(facing);
            IBlockState soilState = worldIn.func_180495_p(fruitPos.func_177977_b());
            // The chosen side must pass func_175623_d, and the block under it must be one of the
            // two listed blocks or report through canSustainPlant that it supports this stem.
            if (worldIn.func_175623_d(fruitPos)
                && (soilState.func_177230_c() == Blocks.field_150346_d
                    || soilState.func_177230_c() == Blocks.field_150349_c
                    || soilState.func_177230_c().canSustainPlant(soilState, worldIn, fruitPos.func_177977_b(), EnumFacing.UP, this))) {
                // The fruit goes down first, then the stem is swapped for the attached stem, with
                // FACING pointing at the fruit.
                worldIn.func_180501_a(fruitPos, this.fruit.get().func_176223_P(), 3);
                worldIn.func_180501_a(pos, this.attachedStem.get().func_176223_P()
                    .func_177226_a(BlockAttachedHamimelonStem.FACING, facing), 3);
            }
        }
        // The post hook runs on every attempt that passed the pre hook, even when nothing changed,
        // and receives the state before and after.
        ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
    }

    /**
     * Looks at the four horizontal neighbours for the block the fruit supplier returns; while one
     * is present, an age-7 stem places no new fruit.
     */
    private boolean hasAdjacentFruit(World world, BlockPos pos) {
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            if (world.func_180495_p(pos.func_177972_a(facing)).func_177230_c() == this.fruit.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at 1 and scans the 3x3 blocks under and around the stem. A block that sustains the
     * plant adds 3 if fertile and 1 if not; the eight outer blocks count a quarter. With all nine
     * fertile: 1 + 3 + 8 × 0.75 = 10.
     */
    private float getGrowthChance(World world, BlockPos pos) {
        float chance = 1.0F;
        BlockPos soil = pos.func_177977_b();
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                float local = 0.0F;
                BlockPos check = soil.func_177982_a(dx, 0, dz);
                IBlockState state = world.func_180495_p(check);
                if (state.func_177230_c().canSustainPlant(state, world, check, EnumFacing.UP, this)) {
                    local = state.func_177230_c().isFertile(world, check) ? 3.0F : 1.0F;
                }
                if (dx != 0 || dz != 0) {
                    local /= 4.0F;
                }
                chance += local;
            }
        }
        boolean east = world.func_180495_p(pos.func_177974_f()).func_177230_c() == this;
        boolean west = world.func_180495_p(pos.func_177976_e()).func_177230_c() == this;
        boolean north = world.func_180495_p(pos.func_177978_c()).func_177230_c() == this;
        boolean south = world.func_180495_p(pos.func_177968_d()).func_177230_c() == this;
        // The chance is halved when stems of this block sit on both axes, such as east and north,
        // or on any diagonal; for example 10 becomes 5.
        if (((east || west) && (north || south))
            || world.func_180495_p(pos.func_177978_c().func_177974_f()).func_177230_c() == this
            || world.func_180495_p(pos.func_177978_c().func_177976_e()).func_177230_c() == this
            || world.func_180495_p(pos.func_177968_d().func_177974_f()).func_177230_c() == this
            || world.func_180495_p(pos.func_177968_d().func_177976_e()).func_177230_c() == this) {
            chance /= 2.0F;
        }
        return chance;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Uses the world's random when a World is given, otherwise the block's shared RANDOM.
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int age = state.func_177229_b(AGE);
        // Three rolls, each adding one seed when nextInt(15) ≤ age, so chance (age+1)/15: 1/15 at
        // age 0, 8/15 at age 7.
        for (int i = 0; i < 3; ++i) {
            if (rand.nextInt(15) <= age) {
                drops.add(new ItemStack(this.seeds.get()));
            }
        }
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(this.seeds.get());
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        // Growth through IGrowable is allowed only below the top age.
        return state.func_177229_b(AGE) < 7;
    }

    @Override
    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World worldIn, Random random, BlockPos pos, IBlockState state) {
        // Adds a value from MathHelper.func_76136_a with bounds 2 and 5, capped at 7 so AGE stays
        // in range; for example age 5 plus 4 gives 7.
        int age = Math.min(7, state.func_177229_b(AGE) + MathHelper.func_76136_a(random, 2, 5));
        worldIn.func_180501_a(pos, state.func_177226_a(AGE, age), 2);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPES[state.func_177229_b(AGE)];
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking with 0b111 keeps three bits, so any meta maps to an age from 0 to 7.
        return func_176223_P().func_177226_a(AGE, meta & 0b111);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(AGE);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, AGE);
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
