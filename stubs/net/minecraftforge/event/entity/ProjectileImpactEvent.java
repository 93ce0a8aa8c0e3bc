// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

// Cancelled means the projectile does not hit.
@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
	private final RayTraceResult ray;

	public ProjectileImpactEvent(Entity entity, RayTraceResult ray) {
		super(entity);
		this.ray = ray;
	}

	public RayTraceResult getRayTraceResult() {
		return ray;
	}

	public static class Throwable extends ProjectileImpactEvent {
		public Throwable(EntityThrowable throwable, RayTraceResult ray) {
			super(throwable, ray);
		}
	}
}
