// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {
	private IBlockState field_175132_d;
	public int field_145812_b;
	public boolean field_145813_c = true;

	public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
		super(world);
		this.field_175132_d = state;
		this.func_70105_a(0.98F, 0.98F);
		this.func_70107_b(x, y, z);
	}

	// The first tick takes the block out of its place; then it falls with gravity and settles on
	// the first non-air block, or drops as an item when its landing spot is taken.
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		Block block = field_175132_d.func_177230_c();
		BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		if (++this.field_145812_b == 1 && !field_70170_p.field_72995_K) {
			if (field_70170_p.func_180495_p(pos).func_177230_c() != block) {
				this.func_70106_y();
				return;
			}
			field_70170_p.func_175698_g(pos);
		}
		// There is no time-out here; vanilla drops the block as an item after 600 ticks in the
		// air.
		this.field_70181_x -= 0.04D;
		double target = Math.max(0.0D, this.field_70163_u + this.field_70181_x);
		while (pos.func_177956_o() > target && pos.func_177956_o() > 0 && field_70170_p.func_175623_d(pos.func_177977_b())) {
			pos = pos.func_177977_b();
		}
		boolean landed = pos.func_177956_o() > target || pos.func_177956_o() <= 0;
		this.func_70107_b(this.field_70165_t, landed ? pos.func_177956_o() : target, this.field_70161_v);
		if (!landed || field_70170_p.field_72995_K) {
			return;
		}
		this.func_70106_y();
		IBlockState hit = field_70170_p.func_180495_p(pos);
		if (field_70170_p.func_175623_d(pos) && field_70170_p.func_180501_a(pos, field_175132_d, 3)) {
			if (block instanceof BlockFalling) {
				((BlockFalling) block).func_176502_a_(field_70170_p, pos, field_175132_d, hit);
			}
		} else if (field_145813_c) {
			Block.func_180635_a(field_70170_p, pos, new ItemStack(block, 1, block.func_180651_a(field_175132_d)));
		}
	}
}
