// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

// Nothing renders here; a test posts Post for an entity to stand for one drawn frame.
public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
	private final EntityLivingBase entity;

	public RenderLivingEvent(EntityLivingBase entity) {
		this.entity = entity;
	}

	public EntityLivingBase getEntity() {
		return entity;
	}

	public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
		public Post(EntityLivingBase entity) {
			super(entity);
		}
	}
}
