// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;

/** Grass, fern and dead bush; breaking them drops nothing. */
public class BlockTallGrass extends BlockBush {
	public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.func_177709_a("type", EnumType.class);

	public BlockTallGrass() {
		func_180632_j(func_176223_P().func_177226_a(field_176497_a, EnumType.DEAD_BUSH));
	}

	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Items.field_190931_a; }

	/**
	 * Meta wraps by 3 here, so 4 gives tall grass, while Minecraft makes any meta outside 0 to 2 a
	 * dead bush.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176497_a, EnumType.values()[Math.abs(meta) % 3]); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176497_a).ordinal(); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176497_a); }

	public enum EnumType implements IStringSerializable {
		DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

		private final String name;

		EnumType(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return name; }
	}
}
