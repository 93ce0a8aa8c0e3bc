// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.world;

public enum EnumSkyBlock {
	SKY(15), BLOCK(0);

	public final int field_77198_c;

	EnumSkyBlock(int defaultLight) { this.field_77198_c = defaultLight; }
}
