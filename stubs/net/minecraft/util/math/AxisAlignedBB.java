// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** Stretches the box toward the signs of x, y and z (a swept box). */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + Math.min(0, x), field_72338_b + Math.min(0, y), field_72339_c + Math.min(0, z),
				field_72336_d + Math.max(0, x), field_72337_e + Math.max(0, y), field_72334_f + Math.max(0, z));
	}

	public AxisAlignedBB func_186662_g(double d) {
		return new AxisAlignedBB(field_72340_a - d, field_72338_b - d, field_72339_c - d, field_72336_d + d, field_72337_e + d, field_72334_f + d);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos) { return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

	public boolean func_72326_a(AxisAlignedBB o) {
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
				&& field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	/** Where the segment start..end first enters the box, with the face it crosses; null if it misses. */
	public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
		double best = Double.MAX_VALUE;
		EnumFacing side = null;
		for (int axis = 0; axis < 3; axis++) {
			// Here an axis is skipped only when its squared length is under 1e-14, while
			// Minecraft's segment-plane step gives up below about 1e-7, so very short segments can
			// hit here but miss in the game.
			if (d[axis] * d[axis] < 1.0E-14D) continue;
			for (int k = 0; k < 2; k++) {
				double t = ((k == 0 ? min[axis] : max[axis]) - s[axis]) / d[axis];
				if (t < 0 || t > 1 || t >= best) continue;
				boolean inside = true;
				for (int o = 0; o < 3; o++) {
					double v = s[o] + d[o] * t;
					if (o != axis && (v < min[o] - 1.0E-7D || v > max[o] + 1.0E-7D)) inside = false;
				}
				if (inside) {
					best = t;
					side = faces[axis][k];
				}
			}
		}
		return side == null ? null : new RayTraceResult(new Vec3d(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best), side);
	}
}
