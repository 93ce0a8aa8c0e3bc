// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.eventhandler.HasResult;

public class PotionEvent extends LivingEvent {
	private final PotionEffect effect;

	public PotionEvent(EntityLivingBase entity, PotionEffect effect) {
		super(entity);
		this.effect = effect;
	}

	public PotionEffect getPotionEffect() {
		return effect;
	}

	// DENY keeps the effect off, ALLOW forces it on, DEFAULT leaves it to vanilla.
	@HasResult
	public static class PotionApplicableEvent extends PotionEvent {
		public PotionApplicableEvent(EntityLivingBase entity, PotionEffect effect) {
			super(entity, effect);
		}
	}
}
