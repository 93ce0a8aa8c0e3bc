// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

// Cancelled means no baby is born.
@Cancelable
public class BabyEntitySpawnEvent extends Event {
	private final EntityLiving parentA;
	private final EntityLiving parentB;
	/**
	 * The child cannot be replaced here; Forge has setChild.
	 */
	private final EntityAgeable child;

	public BabyEntitySpawnEvent(EntityLiving parentA, EntityLiving parentB, EntityAgeable child) {
		this.parentA = parentA;
		this.parentB = parentB;
		this.child = child;
	}

	public EntityLiving getParentA() {
		return parentA;
	}

	public EntityLiving getParentB() {
		return parentB;
	}

	public EntityAgeable getChild() {
		return child;
	}
}
