// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
	private EntityLivingBase field_70696_bz;

	public EntityLiving(World world) {
		super(world);
	}

	@Nullable
	public EntityLivingBase func_70638_az() {
		return field_70696_bz;
	}

	public void func_70624_b(@Nullable EntityLivingBase target) {
		this.field_70696_bz = target;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		// Unlike the game, no leash is tied or untied before the interaction.
		return this.func_184645_a(player, hand);
	}

	protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		return false;
	}
}
