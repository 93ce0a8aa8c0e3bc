/*
 * Each time the bonsai trees mod's TreeShapeRegistry finishes a reload,
 * BonsaiTreesCompat.registerShapes runs again, so the shapes it supplies follow every reload.
 * @Pseudo lets the target be named only as a string, and that class need not be present.
 */
package xy177.fruitsdelightlegacy.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xy177.fruitsdelightlegacy.common.compat.bonsai.BonsaiTreesCompat;

@Pseudo
@Mixin(targets = "org.dave.bonsaitrees.trees.TreeShapeRegistry", remap = false)
public abstract class BonsaiTreeShapeRegistryMixin {
    @Inject(method = "reload", at = @At("RETURN"), remap = false)
    private static void fruitsDelightLegacy$restoreShapes(CallbackInfo callback) {
        BonsaiTreesCompat.registerShapes();
    }
}
