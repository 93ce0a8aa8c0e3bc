// Stand-in for Aqua Acrobatics, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.fuzs.aquaacrobatics.config;

public class ConfigHandler {
	public static class MovementConfig {
		/** Projectiles fly through blocks without a collision box. */
		public static boolean newProjectileBehavior = true;
	}
}
