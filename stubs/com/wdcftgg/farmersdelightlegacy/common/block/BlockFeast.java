// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A placed meal holding servings; each right-click with the container takes one serving out. With leftovers the
 * empty block stays until clicked once more.
 */
public abstract class BlockFeast extends Block {
	// The Block constructor builds the state container before this constructor's body runs.
	private static int pendingMax;
	private PropertyInteger servings;
	private final int maxServings;
	private final ResourceLocation container;
	private final boolean hasLeftovers;

	protected BlockFeast(int maxServings, String dishName, String containerItemId, boolean hasLeftovers) {
		super(material(maxServings));
		this.maxServings = maxServings;
		this.container = new ResourceLocation(containerItemId);
		this.hasLeftovers = hasLeftovers;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(this.servings, maxServings));
	}

	private static Material material(int maxServings) {
		pendingMax = maxServings;
		return Material.field_151568_F;
	}

	protected abstract ItemStack getServingStackForServings(int servings);

	public abstract ItemStack getCookingPotServingStack();

	public int getMaxServings() {
		return this.maxServings;
	}

	public IProperty<Integer> getServingsProperty() {
		return this.servings;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		this.servings = PropertyInteger.func_177719_a("servings", 0, pendingMax);
		return new BlockStateContainer(this, this.servings);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(this.servings, Math.min(meta, this.maxServings));
	}

	// Placed from its item, a feast holds all its servings.
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176223_P();
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(this.servings);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		int left = state.func_177229_b(this.servings);
		if (left == 0) {
			if (!world.field_72995_K) world.func_175698_g(pos);
			return true;
		}
		ItemStack held = player.func_184586_b(hand);
		Item need = ForgeRegistries.ITEMS.getValue(this.container);
		if (held.func_190926_b() || held.func_77973_b() != need) return false;
		if (!world.field_72995_K) {
			ItemStack serving = this.getServingStackForServings(left);
			if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
			if (!player.field_71071_by.func_70441_a(serving)) player.func_71019_a(serving, false);
			if (left == 1 && !this.hasLeftovers) world.func_175698_g(pos);
			else world.func_180501_a(pos, state.func_177226_a(this.servings, left - 1), 3);
		}
		return true;
	}
}
