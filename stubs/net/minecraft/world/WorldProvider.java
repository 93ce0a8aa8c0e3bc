// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.world;

public class WorldProvider {
	private int dimension;

	public int getDimension() { return dimension; }

	public void setDimension(int dimension) { this.dimension = dimension; }
}
