// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.HasResult;

// DENY stops the sapling from growing into a tree.
@HasResult
public class SaplingGrowTreeEvent extends WorldEvent {
	private final BlockPos pos;

	public SaplingGrowTreeEvent(World world, Random rand, BlockPos pos) {
		super(world);
		this.pos = pos;
	}

	public BlockPos getPos() {
		return pos;
	}
}
