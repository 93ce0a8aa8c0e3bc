// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

// Cancelled means the entity is not spawned.
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
	/**
	 * The world is dropped; Forge offers getWorld().
	 */
	public EntityJoinWorldEvent(Entity entity, World world) {
		super(entity);
	}
}
