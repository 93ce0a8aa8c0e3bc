// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	private BlockPos field_178783_e;
	public Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }

	public RayTraceResult(Vec3d hitVec, EnumFacing side) { this(Type.BLOCK, hitVec, side, BlockPos.field_177992_a); }

	/**
	 * The entity itself is not kept in this stub, unlike Minecraft, whose result stores it as the
	 * hit entity.
	 */
	public RayTraceResult(Entity entity) {
		this.field_72313_a = Type.ENTITY;
		this.field_72307_f = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this.field_72313_a = type;
		this.field_178783_e = pos;
		this.field_178784_b = side;
		this.field_72307_f = hitVec;
	}

	public BlockPos func_178782_a() { return field_178783_e; }

	public enum Type { MISS, BLOCK, ENTITY }
}
