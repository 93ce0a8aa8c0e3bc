// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeHooks {
	// The crop's own roll decides unless a handler answers ALLOW or DENY.
	public static boolean onCropsGrowPre(World world, BlockPos pos, IBlockState state, boolean def) {
		BlockEvent.CropGrowEvent.Pre event = new BlockEvent.CropGrowEvent.Pre(world, pos, state);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.ALLOW || (event.getResult() == Event.Result.DEFAULT && def);
	}

	public static void onCropsGrowPost(World world, BlockPos pos, IBlockState state, IBlockState newState) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(world, pos, state, newState));
	}
}
