/*
 * After any living entity jumps, the block 0.2 below the bottom of its bounding box is looked up.
 * If that block is a BlockJellyFamily of kind JELLY, the upward motion is halved.
 */
package xy177.fruitsdelightlegacy.mixin;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xy177.fruitsdelightlegacy.common.block.BlockJellyFamily;

@Mixin(EntityLivingBase.class)
public abstract class JellyJumpMixin {
	@Inject(method = "jump", at = @At("RETURN"))
	private void fruitsDelightLegacy$applyJellyJumpFactor(CallbackInfo ci) {
		EntityLivingBase entity = (EntityLivingBase) (Object) this;
		BlockPos below = new BlockPos(entity.field_70165_t, entity.func_174813_aQ().field_72338_b - 0.2, entity.field_70161_v);
		if (entity.field_70170_p.func_180495_p(below).func_177230_c() instanceof BlockJellyFamily) {
			BlockJellyFamily block = (BlockJellyFamily) entity.field_70170_p.func_180495_p(below).func_177230_c();
			if (block.kind == BlockJellyFamily.Kind.JELLY) {
				// This hook runs at RETURN, so it scales the velocity that jump has just set: a
				// vertical motion of 0.42 becomes 0.21.
				entity.field_70181_x *= 0.5;
			}
		}
	}
}
