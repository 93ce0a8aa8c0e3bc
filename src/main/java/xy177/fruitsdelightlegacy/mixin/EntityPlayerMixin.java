/*
 * Ties three player behaviours to this mod's effects. APPETIZING forces canEat's ignore-hunger
 * argument to true. Every FoodStats returned by getFoodStats is told its owning player, so
 * FoodStatsMixin can check effects. SHRINKING halves a sneaking player's hitbox unless the Aqua
 * Acrobatics compat reports that mod as loaded.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xy177.fruitsdelightlegacy.common.effect.FoodStatsOwner;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.compat.aquaacrobatics.AquaAcrobaticsCompat;

@Mixin(EntityPlayer.class)
public abstract class EntityPlayerMixin extends EntityLivingBase {
    protected EntityPlayerMixin(World worldIn) {
        super(worldIn);
    }

    @ModifyVariable(
            method = "canEat",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private boolean fruitsDelightLegacy$appetizing(boolean ignoreHunger) {
        return ignoreHunger || this.func_70644_a(FDEffects.APPETIZING);
    }

    /**
     * Runs on every getFoodStats call, so the owner link is set lazily and stays current. The cast
     * depends on FoodStatsMixin making FoodStats implement FoodStatsOwner.
     */
    @Inject(method = "getFoodStats", at = @At("RETURN"))
    private void fruitsDelightLegacy$attachFoodStatsOwner(CallbackInfoReturnable<FoodStats> callback) {
        ((FoodStatsOwner) callback.getReturnValue()).fruitsDelightLegacy$setPlayer((EntityPlayer) (Object) this);
    }

    @Inject(method = "updateSize", at = @At("HEAD"), cancellable = true)
    private void fruitsDelightLegacy$updateShrinking(CallbackInfo callback) {
        boolean shouldShrink = !AquaAcrobaticsCompat.isLoaded()
                && this.func_70093_af()
                && this.func_70644_a(FDEffects.SHRINKING);
        // Returning without cancelling leaves vanilla updateSize to run unchanged.
        if (!shouldShrink) {
            return;
        }
        // The base size is 0.6 by 1.65. Elytra flight uses a height of 0.6 and sleeping uses 0.2
        // by 0.2, and the chosen size is then halved, so a sneaking player ends up 0.3 wide and
        // 0.825 tall.
        float width = 0.6F;
        float height = 1.65F;
        if (this.func_184613_cA()) {
            height = 0.6F;
        } else if (this.func_70608_bn()) {
            width = 0.2F;
            height = 0.2F;
        }
        this.func_70105_a(width * 0.5F, height * 0.5F);
        // Cancelling stops vanilla updateSize from overwriting the halved size in the same call.
        callback.cancel();
    }
}
