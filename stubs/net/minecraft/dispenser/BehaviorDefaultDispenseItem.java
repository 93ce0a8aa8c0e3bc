// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
	@Override
	public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
		return this.func_82487_b(source, stack);
	}

	// Throws one item out of the front face, 0.7 blocks from the dispenser's centre.
	protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
		EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
		BlockPos pos = source.func_180699_d();
		BlockPos front = pos.func_177972_a(facing);
		double dx = front.func_177958_n() - pos.func_177958_n();
		double dy = front.func_177956_o() - pos.func_177956_o();
		double dz = front.func_177952_p() - pos.func_177952_p();
		World world = source.func_82618_k();
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D + 0.7D * dx, pos.func_177956_o() + 0.5D + 0.7D * dy - (dy != 0 ? 0.125D : 0.15625D), pos.func_177952_p() + 0.5D + 0.7D * dz, stack.func_77979_a(1));
		// The game also adds random spread, a click sound and smoke particles; this stub does none
		// of them.
		double speed = world.field_73012_v.nextDouble() * 0.1D + 0.2D;
		item.field_70159_w = dx * speed;
		item.field_70181_x = 0.2D;
		item.field_70179_y = dz * speed;
		world.func_72838_d(item);
		return stack;
	}
}
