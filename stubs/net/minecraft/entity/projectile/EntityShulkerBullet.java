// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class EntityShulkerBullet extends Entity {
	private EntityLivingBase field_184570_a;

	public EntityShulkerBullet(World world) {
		super(world);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	public EntityShulkerBullet(World world, EntityLivingBase owner, Entity target, EnumFacing.Axis axis) {
		this(world);
		this.field_184570_a = owner;
		this.func_70012_b(owner.field_70165_t, owner.field_70163_u + owner.field_70131_O / 2.0F, owner.field_70161_v, owner.field_70177_z, owner.field_70125_A);
	}
}
