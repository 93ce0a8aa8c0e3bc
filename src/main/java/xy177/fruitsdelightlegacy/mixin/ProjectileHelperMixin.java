/*
 * Takes over ProjectileHelper.forwardsRaycast for projectiles that LeafPiercingHelper marks as
 * piercing, answering with LeafPiercingHelper's own forward ray cast with every argument passed
 * through. All other projectiles keep the vanilla result.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.util.math.RayTraceResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xy177.fruitsdelightlegacy.common.effect.LeafPiercingHelper;

@Mixin(ProjectileHelper.class)
public abstract class ProjectileHelperMixin {
    @Inject(method = "forwardsRaycast", at = @At("HEAD"), cancellable = true)
    private static void fruitsDelightLegacy$ignoreLeaves(
            Entity projectile,
            boolean includeEntities,
            boolean ignoreExcludedEntity,
            Entity excludedEntity,
            CallbackInfoReturnable<RayTraceResult> callback
    ) {
        // Setting a return value in a cancellable HEAD inject ends the call before the vanilla ray
        // cast runs, so only the helper's result is computed.
        if (LeafPiercingHelper.isPiercing(projectile)) {
            callback.setReturnValue(LeafPiercingHelper.forwardsRaycast(projectile, includeEntities, ignoreExcludedEntity, excludedEntity));
        }
    }
}
