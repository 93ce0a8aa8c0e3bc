package xy177.fruitsdelightlegacy.common.effect;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.entity.projectile.EntityLlamaSpit;
import net.minecraft.entity.projectile.EntityShulkerBullet;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.mixin.ShulkerBulletAccessor;

/**
 * Helper que implementa o efeito de atravessar folhas.
 *
 * Projéteis recebem a tag TAG quando o atirador tem o efeito. A tag é
 * consultada para tornar o projétil transparente diante de blocos de folha.
 */
public final class LeafPiercingHelper {
    public static final String TAG = "fruits_delight_legacy:leaf_piercing";

    private LeafPiercingHelper() {
    }

    /**
     * Marca o projétil com a tag se o atirador tiver o efeito ativo.
     */
    public static void markIfApplicable(Entity projectile) {
        EntityLivingBase owner = getOwner(projectile);
        // The tag is decided once, from the owner's effect at marking time; losing the effect
        // later does not unmark the projectile.
        if (owner != null && owner.func_70644_a(FDEffects.LEAF_PIERCING)) {
            projectile.func_184211_a(TAG);
        }
    }

    /** Retorna {@code true} se o projétil deve ignorar blocos de folha. */
    public static boolean isPiercing(Entity projectile) {
        // Reads the entity's tag set, so the mark persists with the entity's tags.
        return projectile.func_184216_O().contains(TAG);
    }

    /**
     * Retorna {@code true} se o resultado do raytrace é um bloco de folha
     * que deve ser atravessado pelo projétil.
     */
    public static boolean isLeafHit(Entity projectile, RayTraceResult hit) {
        // Only block hits count; entity and miss results, a null hit, or an untagged projectile
        // return false.
        if (!isPiercing(projectile) || hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK) {
            return false;
        }
        BlockPos pos = hit.func_178782_a();
        return projectile.field_70170_p.func_180495_p(pos).func_177230_c()
            .isLeaves(projectile.field_70170_p.func_180495_p(pos), projectile.field_70170_p, pos);
    }

    /**
     * Raytrace de blocos e entidades ao longo do movimento do projétil,
     * atravessando folhas quando o projétil tem a tag.
     *
     * A posição do bloco atingido limita a busca de entidades, para que
     * entidades atrás de um bloco não sejam atingidas.
     */
    public static RayTraceResult forwardsRaycast(Entity projectile,
                                                  boolean includeEntities,
                                                  boolean ignoreExcludedEntity,
                                                  Entity excludedEntity) {
        Vec3d start = projectile.func_174791_d();
        Vec3d end = start.func_72441_c(projectile.field_70159_w,
                                         projectile.field_70181_x,
                                         projectile.field_70179_y);

        // Blocks are traced with liquids not stopping the ray and blocks without a bounding box
        // ignored.
        RayTraceResult blockHit = rayTraceBlocks(projectile, projectile.field_70170_p, start, end,
            false, true, false);

        if (!includeEntities) {
            return blockHit;
        }

        // Use the raytrace result's hit position (not the original end)
        // as the entity-detection boundary.
        Vec3d entityEnd = (blockHit == null) ? end : blockHit.field_72307_f;

        // Procura a entidade mais próxima cuja caixa é cruzada pelo trajeto.
        Entity entityHit = null;
        double currentClosest = 0.0;
        // Candidates are searched in the box swept by one tick of motion, grown by 1 on every
        // side.
        AxisAlignedBB boundingBox = projectile.func_174813_aQ()
            .func_72321_a(projectile.field_70159_w, projectile.field_70181_x, projectile.field_70179_y)
            .func_186662_g(1.0D);
        List<Entity> entities = projectile.field_70170_p.func_72839_b(projectile, boundingBox);

        for (Entity e : entities) {
            // Non-collidable entities, the excluded entity unless ignoreExcludedEntity is set, and
            // noClip entities are skipped.
            if (!e.func_70067_L() || (!ignoreExcludedEntity && e.func_70028_i(excludedEntity)) || e.field_70145_X) {
                continue;
            }
            // Each candidate box is grown by 0.3 before intersecting the segment.
            RayTraceResult rayResult = e.func_174813_aQ()
                .func_186662_g(0.30000001192092896D)
                .func_72327_a(start, entityEnd);
            if (rayResult == null) {
                continue;
            }
            double dist = start.func_72436_e(rayResult.field_72307_f);
            // A distance of 0 doubles as "no hit yet", so an entity hit exactly at the start is
            // replaced by any later one.
            if (dist < currentClosest || currentClosest == 0.0D) {
                entityHit = e;
                currentClosest = dist;
            }
        }

        // An entity hit takes priority over the block result.
        return (entityHit == null) ? blockHit : new RayTraceResult(entityHit);
    }

    /**
     * Ray-traces block collisions for a piercing projectile.
     *
     * The projectile passes through leaf blocks and reports the first
     * non-leaf hit, or {@code null} if only leaves are encountered between
     * {@code start} and {@code end}.
     *
     * If the projectile doesn't have the tag, this is a plain world raytrace,
     * so callers can use this helper unconditionally.
     */
    public static RayTraceResult rayTraceBlocks(Entity projectile, World world,
                                                 Vec3d start, Vec3d end,
                                                 boolean stopOnLiquid,
                                                 boolean ignoreBlockWithoutBoundingBox,
                                                 boolean returnLastUncollidableBlock) {
        if (!isPiercing(projectile)) {
            return world.func_147447_a(start, end, stopOnLiquid,
                ignoreBlockWithoutBoundingBox, returnLastUncollidableBlock);
        }

        Vec3d delta = end.func_178788_d(start);
        double totalDistance = delta.func_72433_c();
        // A near-zero segment would divide by zero when normalising, so it reports no hit.
        if (totalDistance < 1.0E-7D) {
            return null;
        }
        Vec3d direction = delta.func_186678_a(1.0D / totalDistance);
        Vec3d currentStart = start;

        // At most 200 leaf blocks are skipped; beyond that the ray is treated as hitting nothing.
        for (int i = 0; i < 200; i++) {
            RayTraceResult result = world.func_147447_a(currentStart, end, stopOnLiquid,
                ignoreBlockWithoutBoundingBox, returnLastUncollidableBlock);
            if (result == null || !isLeafBlock(world, result)) {
                return result;
            }

            // Resumes just beyond the leaf so the next trace does not report the same block again.
            currentStart = advancePastBlock(result.field_72307_f, result.func_178782_a(), direction);
            // Stops once the resume point reaches or passes the end, compared as squared distances
            // from the start.
            if (start.func_72436_e(currentStart) >= start.func_72436_e(end)) {
                return null;
            }
        }
        return null;
    }

    /**
     * Uses the world trace defaults of false for all three flags.
     */
    public static RayTraceResult rayTraceBlocks(Entity projectile, World world, Vec3d start, Vec3d end) {
        return rayTraceBlocks(projectile, world, start, end, false, false, false);
    }

    private static EntityLivingBase getOwner(Entity projectile) {
        Object owner = null;
        if (projectile instanceof EntityArrow) {
            owner = ((EntityArrow) projectile).field_70250_c;
        } else if (projectile instanceof EntityThrowable) {
            owner = ((EntityThrowable) projectile).func_85052_h();
        } else if (projectile instanceof EntityFireball) {
            owner = ((EntityFireball) projectile).field_70235_a;
        } else if (projectile instanceof EntityFishHook) {
            owner = ((EntityFishHook) projectile).func_190619_l();
        } else if (projectile instanceof EntityLlamaSpit) {
            owner = ((EntityLlamaSpit) projectile).field_190539_a;
        } else if (projectile instanceof EntityShulkerBullet) {
            owner = ((ShulkerBulletAccessor) projectile).fruitsDelightLegacy$getOwner();
        } else if (projectile instanceof IThrowableEntity) {
            owner = ((IThrowableEntity) projectile).getThrower();
        }
        // Owners that are not living entities, such as a null thrower, give null, so the
        // projectile is never marked.
        return (owner instanceof EntityLivingBase) ? (EntityLivingBase) owner : null;
    }

    private static boolean isLeafBlock(World world, RayTraceResult result) {
        if (result.field_72313_a != RayTraceResult.Type.BLOCK) {
            return false;
        }
        BlockPos pos = result.func_178782_a();
        return world.func_180495_p(pos).func_177230_c().isLeaves(world.func_180495_p(pos), world, pos);
    }

    // Moves the hit position along the direction until just past the block's nearest exit face.
    private static Vec3d advancePastBlock(Vec3d hitPos, BlockPos pos, Vec3d direction) {
        double distance = Double.POSITIVE_INFINITY;
        distance = Math.min(distance, distanceToBoundary(hitPos.field_72450_a, pos.func_177958_n(), direction.field_72450_a));
        distance = Math.min(distance, distanceToBoundary(hitPos.field_72448_b, pos.func_177956_o(), direction.field_72448_b));
        distance = Math.min(distance, distanceToBoundary(hitPos.field_72449_c, pos.func_177952_p(), direction.field_72449_c));

        if (!Double.isFinite(distance)) {
            return hitPos;
        }
        // The extra 1.0E-4 pushes the point past the face so the next trace starts outside the
        // block; infinity on all axes means no movement.
        return hitPos.func_178787_e(direction.func_186678_a(Math.max(0.0D, distance) + 1.0E-4D));
    }

    /**
     * Per-axis distance along the ray to the far face of the block; for example at x 3.25 in block
     * 3 with direction 0.5 it gives (4 - 3.25) / 0.5 = 1.5. Near-zero direction components give
     * infinity.
     */
    private static double distanceToBoundary(double current, int blockCoordinate, double direction) {
        if (direction > 1.0E-7D) {
            return Math.max(0.0D, (blockCoordinate + 1.0D - current) / direction);
        }
        if (direction < -1.0E-7D) {
            return Math.max(0.0D, (blockCoordinate - current) / direction);
        }
        return Double.POSITIVE_INFINITY;
    }
}
