// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private int duration;

	public LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	// Fired when use begins; the host uses the duration left here, and cancelling stops the use.
	@Cancelable
	public static class Start extends LivingEntityUseItemEvent {
		public Start(EntityLivingBase entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	// Fired when use completes, with a copy of the stack before use and what the use returned.
	public static class Finish extends LivingEntityUseItemEvent {
		/**
		 * Final here; Forge's Finish lets handlers replace it with setResultStack.
		 */
		private final ItemStack result;

		public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack() {
			return result;
		}
	}
}
