// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.monster;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityEnderman extends EntityLiving {
	/**
	 * Empty here; vanilla pre-fills grass, dirt, sand.
	 */
	private static final Set<Block> field_70827_d = new HashSet<>();

	public EntityEnderman(World world) {
		super(world);
		this.func_70105_a(0.6F, 2.9F);
	}

	public static void setCarriable(Block block, boolean canCarry) {
		if (canCarry) {
			field_70827_d.add(block);
		} else {
			field_70827_d.remove(block);
		}
	}

	public static boolean getCarriable(Block block) {
		return field_70827_d.contains(block);
	}
}
