// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * This BlockPos extends nothing and equals only another BlockPos, while in Minecraft it is a Vec3i
 * and compares equal to any Vec3i with the same coordinates.
 */
public class BlockPos {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z) {
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n() { return x; }

	public int func_177956_o() { return y; }

	public int func_177952_p() { return z; }

	public BlockPos func_177982_a(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }

	public BlockPos func_177967_a(EnumFacing facing, int n) { return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n); }

	public BlockPos func_177972_a(EnumFacing facing) { return func_177967_a(facing, 1); }

	public BlockPos func_177984_a() { return func_177981_b(1); }

	public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }

	public BlockPos func_177977_b() { return func_177967_a(EnumFacing.DOWN, 1); }

	public BlockPos func_177978_c() { return func_177972_a(EnumFacing.NORTH); }

	public BlockPos func_177968_d() { return func_177972_a(EnumFacing.SOUTH); }

	public BlockPos func_177976_e() { return func_177972_a(EnumFacing.WEST); }

	public BlockPos func_177974_f() { return func_177972_a(EnumFacing.EAST); }

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }
}
