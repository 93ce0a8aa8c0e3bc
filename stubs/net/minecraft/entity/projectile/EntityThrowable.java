// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class EntityThrowable extends Entity {
	private EntityLivingBase field_70192_c;

	public EntityThrowable(World world) {
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
	}

	public EntityThrowable(World world, EntityLivingBase thrower) {
		this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
		this.field_70192_c = thrower;
	}

	public EntityLivingBase func_85052_h() {
		return field_70192_c;
	}

	protected abstract void func_70184_a(RayTraceResult result);

	protected float func_70185_h() {
		return 0.03F;
	}

	// The step's ray trace is the first RayTraceResult stored here; a hit posts the impact event
	// and, unless cancelled, lands. Then the projectile moves, slows and falls.
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d end = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult hit = this.field_70170_p.func_147447_a(start, end, false, false, false);
		Entity entity = ProjectileHelper.nearestEntity(this, start, hit == null ? end : hit.field_72307_f, this.field_70173_aa < 5 ? this.field_70192_c : null);
		if (entity != null) {
			hit = new RayTraceResult(entity);
		}
		if (hit != null && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Throwable(this, hit))) {
			this.func_70184_a(hit);
		}
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		// Drag stays 0.99 even in water here; vanilla slows to 0.8 there.
		this.field_70159_w *= 0.99D;
		this.field_70181_x = this.field_70181_x * 0.99D - this.func_70185_h();
		this.field_70179_y *= 0.99D;
	}
}
