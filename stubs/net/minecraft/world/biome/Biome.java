// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.world.biome;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	private final int waterColor;

	public Biome(BiomeProperties properties) {
		this.waterColor = properties.waterColor;
	}

	public int func_185361_o() { return waterColor; }

	public static class BiomeProperties {
		private int waterColor = 0xFFFFFF;

		/** The display name is not kept: nothing shows it. */
		public BiomeProperties(String name) {}

		public BiomeProperties func_185402_a(int waterColor) {
			this.waterColor = waterColor;
			return this;
		}
	}
}
