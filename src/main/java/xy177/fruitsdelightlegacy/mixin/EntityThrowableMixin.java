/*
 * Lets thrown projectiles pass through leaves. In onUpdate, the first RayTraceResult stored to a
 * local is intercepted. When LeafPiercingHelper reports that it hit leaves for this entity, it is
 * replaced by a fresh trace from LeafPiercingHelper over the same one-tick segment.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import xy177.fruitsdelightlegacy.common.effect.LeafPiercingHelper;
import xy177.fruitsdelightlegacy.compat.aquaacrobatics.AquaAcrobaticsCompat;

@Mixin(EntityThrowable.class)
public abstract class EntityThrowableMixin extends Entity {
    protected EntityThrowableMixin(World worldIn) {
        super(worldIn);
    }

    @ModifyVariable(
            method = "onUpdate",
            at = @At(value = "STORE", ordinal = 0),
            ordinal = 0
    )
    private RayTraceResult fruitsDelightLegacy$ignoreLeaves(RayTraceResult hit) {
        if (!LeafPiercingHelper.isLeafHit(this, hit)) {
            return hit;
        }
        // The segment runs from the current position to that position plus the current motion. At
        // (0,64,0) moving by (0.5,-0.1,0), it ends at (0.5,63.9,0).
        Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d end = start.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // The flags are interpreted by LeafPiercingHelper. Only the sixth varies, following
        // whether the Aqua Acrobatics compat gives this entity its newer projectile behaviour.
        return LeafPiercingHelper.rayTraceBlocks(
                this,
                this.field_70170_p,
                start,
                end,
                false,
                AquaAcrobaticsCompat.usesNewProjectileBehavior(this),
                false
        );
    }
}
