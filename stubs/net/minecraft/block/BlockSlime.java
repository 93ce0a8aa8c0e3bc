// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Bouncy and slippery; sneaking entities land on it like on any block. */
public class BlockSlime extends Block {
	public BlockSlime() { super(Material.field_151571_B); }

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
		if (entity.func_70093_af()) super.func_180658_a(world, pos, entity, fallDistance);
		else entity.func_180430_e(fallDistance, 0.0F);
	}

	@Override
	public void func_176216_a(World world, Entity entity) {
		if (entity.func_70093_af()) super.func_176216_a(world, entity);
		else if (entity.field_70181_x < 0.0D) entity.field_70181_x = -entity.field_70181_x * (entity instanceof EntityLivingBase ? 1.0D : 0.8D);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity) {
		if (Math.abs(entity.field_70181_x) < 0.1D && !entity.func_70093_af()) {
			double factor = 0.4D + Math.abs(entity.field_70181_x) * 0.2D;
			entity.field_70159_w *= factor;
			entity.field_70179_y *= factor;
		}
		super.func_176199_a(world, pos, entity);
	}

	@Override
	public boolean isStickyBlock(IBlockState state) { return true; }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.TRANSLUCENT; }
}
