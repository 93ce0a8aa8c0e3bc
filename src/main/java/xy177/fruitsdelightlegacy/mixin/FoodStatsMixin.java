/*
 * Gives FoodStats a reference back to its player, set by EntityPlayerMixin through FoodStatsOwner.
 * Under the DIGESTING effect, food that would push the food level past 20 is turned into extra
 * saturation instead of being lost.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.FoodStats;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xy177.fruitsdelightlegacy.common.effect.FoodStatsOwner;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;

@Mixin(FoodStats.class)
public abstract class FoodStatsMixin implements FoodStatsOwner {
    @Shadow private int field_75127_a;
    @Shadow private float field_75125_b;
    /**
     * Stays null until getFoodStats has run on the owning player, and while it is null the vanilla
     * addStats path is always used.
     */
    @Unique private EntityPlayer fruitsDelightLegacy$player;

    @Override
    public void fruitsDelightLegacy$setPlayer(EntityPlayer player) {
        this.fruitsDelightLegacy$player = player;
    }

    @Inject(method = "addStats(IF)V", at = @At("HEAD"), cancellable = true)
    private void fruitsDelightLegacy$digestOverflow(int food, float saturationModifier, CallbackInfo callback) {
        // With a food level of 18 and a meal of 6 at modifier 0.6, overflow is 4. The food level
        // becomes 20, and saturation grows by 6*0.6*2=7.2 plus 4, capped at the new food level of
        // 20.
        int overflow = food + this.field_75127_a - 20;
        if (overflow > 0 && this.fruitsDelightLegacy$player != null &&
                this.fruitsDelightLegacy$player.func_70644_a(FDEffects.DIGESTING)) {
            this.field_75127_a = Math.min(this.field_75127_a + food, 20);
            this.field_75125_b = Math.min(this.field_75125_b + food * saturationModifier * 2.0F + overflow, this.field_75127_a);
            // Cancelling skips vanilla addStats so the food is not added a second time.
            callback.cancel();
        }
    }
}
