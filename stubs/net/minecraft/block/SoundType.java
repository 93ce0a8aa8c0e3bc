// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

/** Sounds are not played here: the vanilla kinds carry no events, and nothing reads them back. */
public class SoundType {
	public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, null, null, null, null, null); // wood
	public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, null, null, null, null, null); // ground
	public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, null, null, null, null, null); // plant
	public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, null, null, null, null, null); // stone
	public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, null, null, null, null, null); // glass
	public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, null, null, null, null, null); // cloth
	public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, null, null, null, null, null); // sand
	public static final SoundType field_185859_l = new SoundType(1.0F, 1.0F, null, null, null, null, null); // slime

	public final float field_185860_m;
	public final float field_185861_n;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.field_185860_m = volume;
		this.field_185861_n = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}
}
