// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public final class Biomes {
	public static final Biome field_76771_b = named("ocean", "Ocean", 0xFFFFFF);
	public static final Biome field_76772_c = named("plains", "Plains", 0xFFFFFF);
	public static final Biome field_76769_d = named("desert", "Desert", 0xFFFFFF);
	public static final Biome field_76770_e = named("extreme_hills", "Extreme Hills", 0xFFFFFF);
	public static final Biome field_76767_f = named("forest", "Forest", 0xFFFFFF);
	public static final Biome field_76768_g = named("taiga", "Taiga", 0xFFFFFF);
	public static final Biome field_76780_h = named("swampland", "Swampland", 0xE0FFAE);
	public static final Biome field_76774_n = named("ice_flats", "Ice Plains", 0xFFFFFF);
	public static final Biome field_76787_r = named("beaches", "Beach", 0xFFFFFF);
	public static final Biome field_76782_w = named("jungle", "Jungle", 0xFFFFFF);
	public static final Biome field_150583_P = named("birch_forest", "Birch Forest", 0xFFFFFF);
	public static final Biome field_150585_R = named("roofed_forest", "Roofed Forest", 0xFFFFFF);
	public static final Biome field_150584_S = named("taiga_cold", "Cold Taiga", 0xFFFFFF);
	public static final Biome field_150580_W = named("extreme_hills_with_trees", "Extreme Hills+", 0xFFFFFF);

	private static Biome named(String id, String name, int waterColor) {
		// Each biome is a plain Biome with only a name and a water colour, so temperature,
		// rainfall and generation keep the defaults, unlike vanilla's own biome subclasses.
		Biome biome = new Biome(new Biome.BiomeProperties(name).func_185402_a(waterColor));
		biome.setRegistryName("minecraft", id);
		return biome;
	}
}
