/*
 * Makes the DISGUSTED potion effect block breeding. One hook refuses the feeding interaction that
 * would put an animal in love, and the other denies mating when either animal of the pair has the
 * effect.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xy177.fruitsdelightlegacy.common.registry.FDEffects;

@Mixin(EntityAnimal.class)
public abstract class EntityAnimalMixin {
    @Inject(method = "processInteract", at = @At("HEAD"), cancellable = true)
    private void fruitsDelightLegacy$preventLove(EntityPlayer player, EnumHand hand, CallbackInfoReturnable<Boolean> callback) {
        EntityAnimal self = (EntityAnimal) (Object) this;
        ItemStack held = player.func_184586_b(hand);
        // The interaction is refused only when feeding would otherwise start love mode: the
        // animal's growing age is 0, it is not already in love, and the held item is its breeding
        // item. Any other interaction falls through to vanilla.
        if (self.func_70644_a(FDEffects.DISGUSTED) && self.func_70874_b() == 0 && !self.func_70880_s() && self.func_70877_b(held)) {
            // Setting a return value in a cancellable HEAD hook ends processInteract before the
            // vanilla feeding code runs.
            callback.setReturnValue(false);
        }
    }

    @Inject(method = "canMateWith", at = @At("HEAD"), cancellable = true)
    private void fruitsDelightLegacy$preventMating(EntityAnimal other, CallbackInfoReturnable<Boolean> callback) {
        EntityAnimal self = (EntityAnimal) (Object) this;
        // Both animals are checked, so the pair is refused whichever side the call is made from.
        if (self.func_70644_a(FDEffects.DISGUSTED) || other.func_70644_a(FDEffects.DISGUSTED)) {
            callback.setReturnValue(false);
        }
    }
}
