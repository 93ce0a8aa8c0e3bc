/*
 * Feast block for pineapple fried rice. Every serving is one bowl of the rice, and the outline
 * drops from 8/16 to 7/16 tall once any serving has been taken.
 */
package xy177.fruitsdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockFeast;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

public final class BlockPineappleFriedRice extends BlockFeast {
    private static final AxisAlignedBB FULL_SHAPE = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.5D, 0.9375D);
    private static final AxisAlignedBB PARTIAL_SHAPE = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.4375D, 0.9375D);

    public BlockPineappleFriedRice() {
        super(4, "fried_rice", "minecraft:bowl", true);
    }

    @Override
    protected ItemStack getServingStackForServings(int servings) {
        // The servings argument is ignored, so any count yields a single bowl.
        return new ItemStack(FDItems.FOODS.get(FDFood.BOWL_OF_PINEAPPLE_FRIED_RICE));
    }

    @Override
    public ItemStack getCookingPotServingStack() {
        // Passes the full serving count, which here still gives one bowl.
        return this.getServingStackForServings(this.getMaxServings());
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.func_177229_b(this.getServingsProperty()) == this.getMaxServings() ? FULL_SHAPE : PARTIAL_SHAPE;
    }
}
