// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;

public interface IThrowableEntity {
	/**
	 * Lacks setThrower, which Forge's interface also declares.
	 */
	Entity getThrower();
}
