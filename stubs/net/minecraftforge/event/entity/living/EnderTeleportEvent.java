// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

// Handlers may move the target or cancel the teleport.
@Cancelable
public class EnderTeleportEvent extends LivingEvent {
	/**
	 * Forge can set these; this stub cannot.
	 */
	private final double targetX, targetY, targetZ;

	public EnderTeleportEvent(EntityLivingBase entity, double targetX, double targetY, double targetZ, float attackDamage) {
		super(entity);
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}

	public double getTargetX() {
		return targetX;
	}


	public double getTargetY() {
		return targetY;
	}


	public double getTargetZ() {
		return targetZ;
	}

}
