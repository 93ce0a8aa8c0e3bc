/*
 * Lets a dispenser put its item into a cauldron through FDCauldronEvents before it falls back to
 * normal dispensing. The target is the block next to the dispenser, in the direction read from the
 * dispenser's own facing property.
 */
package xy177.fruitsdelightlegacy.common.compat;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import xy177.fruitsdelightlegacy.common.event.FDCauldronEvents;

public final class CauldronDispenseBehavior extends BehaviorDefaultDispenseItem {

    @Override
    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        BlockPos target = source.func_180699_d().func_177972_a(facing);
        // On success, the same stack object is returned with any changes the helper made to it,
        // and the default behaviour is skipped. On failure, the parent class dispenses the stack
        // in the usual way.
        if (FDCauldronEvents.tryDispenseIntoCauldron(source.func_82618_k(), target, stack)) {
            return stack;
        }
        return super.func_82487_b(source, stack);
    }
}
