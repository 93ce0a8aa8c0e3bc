// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

// The server's handling of a player's clicks.
public class PlayerInteractionManager {
	/**
	 * The world is not kept here, unlike the game, which stores it.
	 */
	public PlayerInteractionManager(World world) {}

	// The event first; then the block, unless a sneaking player holds something; then the item.
	// Creative players keep their stack.
	public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, facing, new Vec3d(hitX, hitY, hitZ));
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return event.getCancellationResult();
		}
		boolean handsEmpty = player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b();
		if (!player.func_70093_af() || handsEmpty) {
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) {
				return EnumActionResult.SUCCESS;
			}
		}
		if (stack.func_190926_b()) {
			return EnumActionResult.PASS;
		}
		int count = stack.func_190916_E();
		EnumActionResult result = stack.func_179546_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
		if (player.field_71075_bZ.field_75098_d) {
			stack.func_190920_e(count);
		}
		return result;
	}

	// A player breaking a block: it is removed, then harvested unless the player is in creative.
	public boolean func_180237_b(EntityPlayer player, World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		TileEntity te = world.func_175625_s(pos);
		world.func_175698_g(pos);
		if (!player.field_71075_bZ.field_75098_d) {
			state.func_177230_c().func_180657_a(world, player, pos, state, te, player.func_184614_ca());
		}
		// Always true here; the game returns false when the break is refused.
		return true;
	}

	// The held item's right click; its result replaces the held stack.
	public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
		ItemStack after = result.func_188398_b();
		if (after != stack || after.func_190916_E() != count) {
			if (player.field_71075_bZ.field_75098_d) {
				after.func_190920_e(count);
			}
			player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
		}
		return result.func_188397_a();
	}
}
