// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

// A cancelled interaction skips vanilla handling; the host then answers getCancellationResult().
public class PlayerInteractEvent extends PlayerEvent {
	private final EnumHand hand;
	private final BlockPos pos;
	private EnumActionResult cancellationResult = EnumActionResult.PASS;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	public EnumHand getHand() {
		return hand;
	}

	public ItemStack getItemStack() {
		return getEntityPlayer().func_184586_b(hand);
	}

	public BlockPos getPos() {
		return pos;
	}

	public World getWorld() {
		return getEntityPlayer().field_70170_p;
	}

	public EnumActionResult getCancellationResult() {
		return cancellationResult;
	}

	public void setCancellationResult(EnumActionResult result) {
		cancellationResult = result;
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * hitVec and face are dropped here, while Forge keeps them for getHitVec and getFace and
		 * adds useBlock and useItem results.
		 */
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec) {
			super(player, hand, pos, face);
		}
	}

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
			super(player, hand, null, null);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
