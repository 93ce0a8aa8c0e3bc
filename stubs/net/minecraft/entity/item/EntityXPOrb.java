// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
	public int field_70530_e;

	public EntityXPOrb(World world) {
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityXPOrb(World world, double x, double y, double z, int value) {
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70530_e = value;
	}

	// Picked up when the player's pickup cooldown is over; the cooldown then restarts.
	@Override
	public void func_70100_b_(EntityPlayer player) {
		if (!field_70170_p.field_72995_K && player.field_71090_bL == 0) {
			player.field_71090_bL = 2;
			// Mending repair is skipped here, unlike vanilla.
			player.func_71023_q(this.field_70530_e);
			this.func_70106_y();
		}
	}
}
