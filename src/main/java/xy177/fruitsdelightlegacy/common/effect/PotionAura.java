/*
 * A status effect that, while active, periodically acts on every living entity inside a box around
 * its wearer. The aura type picks the behaviour, the range taken from config and a particle type.
 * The effect asks to run every tick, and func_76394_a then throttles itself by the wearer's age
 * and the period. Nothing runs on the client.
 */
package xy177.fruitsdelightlegacy.common.effect;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;

public final class PotionAura extends FDPotion {
    private final Type type;
    /**
     * This is the number of ticks between pulses. It is used as a modulus, so it must be positive.
     */
    private final int period;

    public enum Type {
        RAGE,
        HEAL,
        ALIENATING
    }

    public PotionAura(String name, boolean bad, int color, Type type, int period) {
        super(name, bad, color);
        this.type = type;
        this.period = period;
    }

    public int getRange() {
        switch (type) {
            case RAGE:
                return FDLConfig.rageEffectRange;
            case HEAL:
                return FDLConfig.healEffectRange;
            case ALIENATING:
                return FDLConfig.alienatingEffectRange;
            default:
                throw new IllegalStateException("Unknown aura type: " + type);
        }
    }

    public EnumParticleTypes getParticle() {
        switch (type) {
            case RAGE:
                return EnumParticleTypes.VILLAGER_ANGRY;
            case HEAL:
                return EnumParticleTypes.HEART;
            case ALIENATING:
                return EnumParticleTypes.EXPLOSION_NORMAL;
            default:
                throw new IllegalStateException("Unknown aura type: " + type);
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Always true, so the game calls func_76394_a every tick. The timing is done inside that
        // method instead.
        return true;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        World world = entity.field_70170_p;
        // A pulse fires only when the wearer's tick count is a multiple of the period. With a
        // period of 20 that happens once a second, and only on the server.
        if (world.field_72995_K || entity.field_70173_aa % period != 0) {
            return;
        }

        // The wearer's own bounding box is grown by the range on every side. A range of 4
        // therefore reaches 4 blocks past each face.
        AxisAlignedBB area = entity.func_174813_aQ().func_186662_g(getRange());
        List<EntityLivingBase> targets = world.func_72872_a(EntityLivingBase.class, area);

        // Heal is the only type that also affects the wearer, because its loop has no self-check.
        // Each target gets that vanilla potion's per-tick action at the aura's amplifier.
        if (type == Type.HEAL) {
            for (EntityLivingBase target : targets) {
                MobEffects.field_76432_h.func_76394_a(target, amplifier);
            }
            return;
        }

        for (EntityLivingBase target : targets) {
            if (target == entity) {
                continue;
            }

            if (type == Type.RAGE && target instanceof EntityLiving) {
                EntityLiving mob = (EntityLiving) target;
                // A mob is pulled in only if it has no current target and the vanilla suitability
                // check accepts the wearer. Mobs that are already fighting keep their target.
                if (mob.func_70638_az() == null && EntityAITarget.func_179445_a(mob, entity, false, false)) {
                    mob.func_70624_b(entity);
                }
            } else if (type == Type.ALIENATING && !target.func_70644_a(FDEffects.ALIENATING)) {
                target.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 40, 0, true, true));
                target.func_70690_d(new PotionEffect(FDEffects.DISGUSTED, 40, 0, true, true));
            }
        }
    }
}
