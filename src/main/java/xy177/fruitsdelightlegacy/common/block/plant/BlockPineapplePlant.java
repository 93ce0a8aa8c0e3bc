package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.function.Supplier;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

import xy177.fruitsdelightlegacy.common.registry.FDOreDictionary;

/**
 * Pineapple crop planted from the sapling on pineapple soil. The default state is the planted one;
 * at age 4 it carries a whole pineapple.
 */
public final class BlockPineapplePlant extends BlockAgeFourPlant {
    /**
     * Suppliers let the block exist before its items; they are read only on harvest, drops and the
     * picked item.
     */
    private final Supplier<Item> pineapple;
    private final Supplier<Item> sapling;

    public BlockPineapplePlant(Supplier<Item> pineapple, Supplier<Item> sapling) {
        this.pineapple = pineapple;
        this.sapling = sapling;
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
    }

    /**
     * Age 4 on the default state, the stage that carries a whole pineapple.
     */
    public IBlockState getMatureState() {
        return func_176223_P().func_177226_a(AGE, 4);
    }

    /**
     * Only blocks that FDOreDictionary counts as pineapple soil hold this plant.
     */
    @Override
    protected boolean func_185514_i(IBlockState state) {
        return FDOreDictionary.isPineappleSoil(state);
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Desert;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Below age 4 the click is not used, so the held item can act instead.
        if (state.func_177229_b(AGE) < 4) return false;
        if (!world.field_72995_K) {
            // The plant keeps its leaves and regrows the fruit from age 2.
            func_180635_a(world, pos, new ItemStack(pineapple.get()));
            // Flag 2 sends the new age to clients without a neighbour update.
            world.func_180501_a(pos, state.func_177226_a(AGE, 2), 2);
        }
        // True on both sides, so the client also treats the mature click as used.
        return true;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // The plant itself comes back as its sapling, plus the fruit when mature.
        drops.add(new ItemStack(sapling.get()));
        // Below age 4 only the sapling drops; a mature plant gives sapling plus pineapple.
        if (state.func_177229_b(AGE) == 4) drops.add(new ItemStack(pineapple.get()));
    }

    /**
     * The same sapling the plant drops.
     */
    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(sapling.get());
    }
}
