// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** The local player; tests set it. */
	public EntityPlayer field_71439_g;
	/** isGamePaused */
	public boolean field_71445_n;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public boolean func_147113_T() {
		return field_71445_n;
	}
}
