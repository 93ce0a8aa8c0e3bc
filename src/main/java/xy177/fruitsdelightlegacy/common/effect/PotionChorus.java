/*
 * A chorus-fruit-style random teleport that fires once, on the final tick of the effect, and only
 * on the server. It makes up to 16 tries at a random spot near the entity. Each try goes through
 * Forge's EnderTeleportEvent, so other code can move or cancel it. A teleport sound plays at both
 * the old and the new spot.
 */
package xy177.fruitsdelightlegacy.common.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public final class PotionChorus extends FDPotion {
    public PotionChorus(String name, int color) {
        super(name, false, color);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The effect ticks only when the remaining duration is 1, so the teleport happens as the
        // effect runs out.
        return duration == 1;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // The position is saved so the departure sound can play where the entity stood, after it
        // has already moved.
        double startX = entity.field_70165_t;
        double startY = entity.field_70163_u;
        double startZ = entity.field_70161_v;

        // Each try picks an offset of up to 8 blocks in x and z, and from -8 to +7 in y. The y is
        // clamped between 0 and one below the world height.
        for (int attempt = 0; attempt < 16; attempt++) {
            double x = entity.field_70165_t + (entity.func_70681_au().nextDouble() - 0.5D) * 16.0D;
            double y = MathHelper.func_151237_a(
                entity.field_70163_u + entity.func_70681_au().nextInt(16) - 8.0D,
                0.0D,
                entity.field_70170_p.func_72940_L() - 1.0D
            );
            double z = entity.field_70161_v + (entity.func_70681_au().nextDouble() - 0.5D) * 16.0D;

            if (entity.func_184218_aH()) {
                entity.func_184210_p();
            }

            EnderTeleportEvent event = new EnderTeleportEvent(entity, x, y, z, 0F);
            // A cancelled event ends all tries at once, not just this one.
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return;
            }

            // When the target cannot take the entity, the attempt fails and the loop draws a new
            // spot. After 16 failures the entity simply stays where it is.
            if (entity.func_184595_k(event.getTargetX(), event.getTargetY(), event.getTargetZ())) {
                entity.field_70170_p.func_184148_a(
                    null,
                    startX,
                    startY,
                    startZ,
                    SoundEvents.field_187544_ad,
                    SoundCategory.PLAYERS,
                    1.0F,
                    1.0F
                );
                entity.func_184185_a(SoundEvents.field_187544_ad, 1.0F, 1.0F);
                return;
            }
        }
    }
}
