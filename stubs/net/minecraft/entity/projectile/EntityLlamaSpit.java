// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

// The owner is a llama in vanilla; any living entity here.
public class EntityLlamaSpit extends Entity {
	public EntityLivingBase field_190539_a;

	public EntityLlamaSpit(World world) {
		super(world);
	}
}
