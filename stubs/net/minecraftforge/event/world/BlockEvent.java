// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.HasResult;

public class BlockEvent extends Event {
	private final World world;
	private final IBlockState state;

	/**
	 * Ignores pos, unlike Forge, whose BlockEvent keeps it for getPos.
	 */
	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.state = state;
	}

	public World getWorld() {
		return world;
	}

	public IBlockState getState() {
		return state;
	}

	// Handlers may change the live drop list.
	public static class HarvestDropsEvent extends BlockEvent {
		private final float dropChance;
		private final List<ItemStack> drops;
		private final EntityPlayer harvester;

		/**
		 * Ignores fortuneLevel and silkTouching, which Forge keeps for getFortuneLevel and
		 * isSilkTouching.
		 */
		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean silkTouching) {
			super(world, pos, state);
			this.dropChance = dropChance;
			this.drops = drops;
			this.harvester = harvester;
		}

		public float getDropChance() {
			return dropChance;
		}

		public List<ItemStack> getDrops() {
			return drops;
		}

		public EntityPlayer getHarvester() {
			return harvester;
		}
	}

	public static class CropGrowEvent extends BlockEvent {
		public CropGrowEvent(World world, BlockPos pos, IBlockState state) {
			super(world, pos, state);
		}

		// ALLOW forces growth, DENY stops it, DEFAULT keeps the crop's own roll.
		@HasResult
		public static class Pre extends CropGrowEvent {
			public Pre(World world, BlockPos pos, IBlockState state) {
				super(world, pos, state);
			}
		}

		public static class Post extends CropGrowEvent {
			/**
			 * Ignores original, which Forge keeps for getOriginalState.
			 */
			public Post(World world, BlockPos pos, IBlockState original, IBlockState state) {
				super(world, pos, state);
			}
		}
	}
}
