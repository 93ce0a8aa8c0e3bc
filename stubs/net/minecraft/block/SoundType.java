// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

// Sounds are not played here, so nothing is kept.
public class SoundType {
	public static final SoundType field_185848_a = new SoundType(); // wood
	public static final SoundType field_185850_c = new SoundType(); // plant
	public static final SoundType field_185851_d = new SoundType(); // stone
	public static final SoundType field_185853_f = new SoundType(); // glass
	public static final SoundType field_185854_g = new SoundType(); // cloth
	public static final SoundType field_185859_l = new SoundType(); // slime

	/**
	 * Ignores every argument, unlike Minecraft, which keeps them.
	 */
	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {}

	private SoundType() {}
}
