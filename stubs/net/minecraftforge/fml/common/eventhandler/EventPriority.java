// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common.eventhandler;

// Handlers run in declaration order: HIGH first.
public enum EventPriority {
	/**
	 * Only HIGH and NORMAL; Forge also has HIGHEST, LOW and LOWEST.
	 */
	HIGH, NORMAL
}
