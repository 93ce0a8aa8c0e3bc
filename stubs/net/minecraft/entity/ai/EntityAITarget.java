// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

// Only the target check; the AI task itself is not rebuilt.
public abstract class EntityAITarget {
	/**
	 * Unlike vanilla, checkSight is ignored here.
	 */
	public static boolean func_179445_a(EntityLiving attacker, EntityLivingBase target, boolean includeInvincibles, boolean checkSight) {
		if (target == null || target == attacker || !target.func_70089_S()) {
			return false;
		}
		return !(target instanceof EntityPlayer) || includeInvincibles || !((EntityPlayer) target).field_71075_bZ.field_75102_a;
	}
}
