// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.math;

import java.util.Random;

public final class MathHelper {
	public static int func_76128_c(double value) {
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	public static double func_151237_a(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

	/** Uniform in min..max, both included; min when max is not above it. */
	public static int func_76136_a(Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
