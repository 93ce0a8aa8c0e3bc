// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util;

public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall");
	/**
	 * No armor-bypass or magic flags here, unlike the game's magic source.
	 */
	public static final DamageSource field_76376_m = new DamageSource("magic");

	// Sources are told apart by identity; nothing reads the type name here.
	public DamageSource(String type) {}
}
