// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.common;

public enum EnumPlantType {
	/**
	 * Forge also has Nether and Water.
	 */
	Plains, Desert, Beach, Cave, Crop
}
