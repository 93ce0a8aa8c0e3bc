// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
	private final EntityPlayer field_146042_b;

	/**
	 * No position or launch here, unlike vanilla.
	 */
	public EntityFishHook(World world, EntityPlayer angler) {
		super(world);
		this.field_146042_b = angler;
	}

	public EntityPlayer func_190619_l() {
		return field_146042_b;
	}
}
