// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187544_ad = sound("item.chorus_fruit.teleport");
	public static final SoundEvent field_187881_gQ = sound("entity.player.burp");

	private static SoundEvent sound(String id) {
		ResourceLocation name = new ResourceLocation("minecraft", id);
		return new SoundEvent(name).setRegistryName(name);
	}
}
