// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
	// One tick of the projectile's motion: blocks without a box are passed, then the nearest
	// collidable entity before the block hit wins.
	public static RayTraceResult func_188802_a(Entity projectile, boolean includeEntities, boolean ignoreExcludedEntity, Entity excludedEntity) {
		Vec3d start = projectile.func_174791_d();
		Vec3d end = start.func_72441_c(projectile.field_70159_w, projectile.field_70181_x, projectile.field_70179_y);
		RayTraceResult hit = projectile.field_70170_p.func_147447_a(start, end, false, true, false);
		if (includeEntities) {
			Entity entity = nearestEntity(projectile, start, hit == null ? end : hit.field_72307_f, ignoreExcludedEntity ? null : excludedEntity);
			if (entity != null) {
				hit = new RayTraceResult(entity);
			}
		}
		return hit;
	}

	static Entity nearestEntity(Entity projectile, Vec3d start, Vec3d end, Entity excluded) {
		Entity nearest = null;
		double best = 0.0D;
		for (Entity e : projectile.field_70170_p.func_72839_b(projectile, projectile.func_174813_aQ()
				.func_72321_a(projectile.field_70159_w, projectile.field_70181_x, projectile.field_70179_y).func_186662_g(1.0D))) {
			if (!e.func_70067_L() || e.field_70145_X || excluded != null && e.func_70028_i(excluded)) {
				continue;
			}
			RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(start, end);
			if (r != null) {
				double d = start.func_72436_e(r.field_72307_f);
				if (d < best || best == 0.0D) {
					nearest = e;
					best = d;
				}
			}
		}
		return nearest;
	}
}
