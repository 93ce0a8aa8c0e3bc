/*
 * Runs at the end of the cauldron's entity-collision handler and, on the server only, offers a
 * colliding item entity's stack to FDCauldronEvents.tryDispenseIntoCauldron. When that call
 * accepts the stack, the item entity is removed if the stack is now empty, and otherwise it is
 * given the stack again.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.block.BlockCauldron;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xy177.fruitsdelightlegacy.common.event.FDCauldronEvents;

@Mixin(BlockCauldron.class)
public abstract class BlockCauldronMixin {
    @Inject(method = "onEntityCollidedWithBlock", at = @At("TAIL"))
    private void fruitsDelightLegacy$handleDroppedIngredient(World world, BlockPos pos, IBlockState state, Entity entity, CallbackInfo callback) {
        if (world.field_72995_K || !(entity instanceof EntityItem)) {
            return;
        }
        // Only items whose bounding box overlaps the band from 0.25 to 0.9375 blocks above the
        // cauldron's base are handled. For a cauldron at y=64, an item whose box bottom is above
        // 64.9375 or whose top is below 64.25 is skipped.
        if (entity.func_174813_aQ().field_72338_b > pos.func_177956_o() + 0.9375 ||
                entity.func_174813_aQ().field_72337_e < pos.func_177956_o() + 0.25) {
            return;
        }
        EntityItem itemEntity = (EntityItem) entity;
        ItemStack stack = itemEntity.func_92059_d();
        if (!FDCauldronEvents.tryDispenseIntoCauldron(world, pos, stack)) {
            return;
        }
        // An emptied stack ends with its entity being killed; any other stack is set back on the
        // entity so whatever tryDispenseIntoCauldron did to it is stored there.
        if (stack.func_190926_b()) {
            itemEntity.func_70106_y();
        } else {
            itemEntity.func_92058_a(stack);
        }
    }
}
