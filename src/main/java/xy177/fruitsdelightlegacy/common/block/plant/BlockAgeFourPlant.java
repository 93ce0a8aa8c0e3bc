package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/**
 * Plant that ages from 0 to 4, one step per successful random tick or bonemeal; age 4 is mature.
 * Metadata is the age.
 */
public abstract class BlockAgeFourPlant extends BlockBush implements IGrowable {
    /**
     * Ages 0 to 4 need only three metadata bits, which leaves bit 3 free for subclasses.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 4);

    protected BlockAgeFourPlant() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, 0));
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        // BlockBush's tick breaks a plant that can no longer stay.
        super.func_180650_b(world, pos, state, random);
        // The super call may have broken a plant that lost its soil.
        if (world.field_72995_K || world.func_180495_p(pos).func_177230_c() != this) return;
        int age = state.func_177229_b(AGE);
        // A mature plant stops here, as does one whose block above has light below 9.
        if (age >= 4 || world.func_175671_l(pos.func_177984_a()) < 9) return;
        // One growth step in five qualifying ticks; seasons mods may veto or force it.
        if (ForgeHooks.onCropsGrowPre(world, pos, state, random.nextInt(5) == 0)) {
            setAge(world, pos, state, age + 1);
            // The post hook is given the state read back after the write.
            ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
        }
    }

    /**
     * The item's metadata carries no age, so the item places the default state.
     */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P();
    }

    /**
     * The one place the age is written, so a plant spanning several blocks can keep them in step.
     */
    protected void setAge(World world, BlockPos pos, IBlockState state, int age) {
        // Flag 2 sends the change to clients without a neighbour update.
        world.func_180501_a(pos, state.func_177226_a(AGE, age), 2);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        // Bonemeal is accepted only below 4, so the +1 below never passes age 4.
        return state.func_177229_b(AGE) < 4;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        // Every accepted bonemeal use grows the plant one step, with no chance roll.
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        setAge(world, pos, state, state.func_177229_b(AGE) + 1);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(AGE, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(AGE);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, AGE);
    }
}
