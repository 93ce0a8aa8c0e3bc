// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import com.google.common.collect.Iterators;

public enum EnumFacing implements IStringSerializable {
	DOWN(1, -1, "down", Axis.Y, 0, -1, 0),
	UP(0, -1, "up", Axis.Y, 0, 1, 0),
	NORTH(3, 2, "north", Axis.Z, 0, 0, -1),
	SOUTH(2, 0, "south", Axis.Z, 0, 0, 1),
	WEST(5, 1, "west", Axis.X, -1, 0, 0),
	EAST(4, 3, "east", Axis.X, 1, 0, 0);

	private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final Axis axis;
	private final int x, y, z;

	EnumFacing(int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public EnumFacing func_176734_d() { return values()[opposite]; }

	/** SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP and DOWN. */
	public int func_176736_b() { return horizontalIndex; }

	public static EnumFacing func_176731_b(int index) { return HORIZONTALS[Math.abs(index % 4)]; }

	public int func_82601_c() { return x; }

	public int func_96559_d() { return y; }

	public int func_82599_e() { return z; }

	@Override
	public String func_176610_l() { return name; }

	@Override
	public String toString() { return name; }

	/**
	 * Axis here holds only its three constants; Minecraft's Axis also has a name, a plane and a
	 * facing test.
	 */
	public enum Axis { X, Y, Z }

	public enum Plane implements com.google.common.base.Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST),
		VERTICAL(UP, DOWN);

		private final EnumFacing[] facings;

		Plane(EnumFacing... facings) { this.facings = facings; }

		public EnumFacing func_179518_a(Random rand) { return facings[rand.nextInt(facings.length)]; }

		@Override
		public boolean apply(EnumFacing facing) {
			return facing != null && (this == VERTICAL) == (facing.axis == Axis.Y);
		}

		@Override
		public Iterator<EnumFacing> iterator() { return Iterators.forArray(facings); }
	}
}
