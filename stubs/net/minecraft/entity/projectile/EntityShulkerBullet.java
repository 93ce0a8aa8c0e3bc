// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityShulkerBullet extends Entity {
	private EntityLivingBase field_184570_a;

	public EntityShulkerBullet(World world) {
		super(world);
	}
}
