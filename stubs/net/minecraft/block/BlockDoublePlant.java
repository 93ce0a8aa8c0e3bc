// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;

/** Two-block plants; the grass and fern kinds drop nothing when broken. */
public class BlockDoublePlant extends BlockBush {
	public static final PropertyEnum<EnumPlantType> field_176493_a = PropertyEnum.func_177709_a("variant", EnumPlantType.class);
	public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

	public BlockDoublePlant() {
		func_180632_j(func_176223_P().func_177226_a(field_176493_a, EnumPlantType.SUNFLOWER).func_177226_a(field_176492_b, EnumBlockHalf.LOWER));
	}

	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) {
		EnumPlantType type = state.func_177229_b(field_176493_a);
		// Vanilla also drops nothing from the upper half, and its double grass drops seeds one
		// time in eight.
		return type == EnumPlantType.GRASS || type == EnumPlantType.FERN ? Items.field_190931_a : super.func_180660_a(state, random, fortune);
	}

	@Override
	public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176493_a).ordinal(); }

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176492_b, (meta & 8) != 0 ? EnumBlockHalf.UPPER : EnumBlockHalf.LOWER)
				.func_177226_a(field_176493_a, EnumPlantType.values()[(meta & 7) % 6]);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Vanilla keeps a facing, not the variant, in an upper half's low bits.
		return state.func_177229_b(field_176493_a).ordinal() | (state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER ? 8 : 0);
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176492_b, field_176493_a); }

	public enum EnumPlantType implements IStringSerializable {
		SUNFLOWER("sunflower"), SYRINGA("syringa"), GRASS("double_grass"), FERN("double_fern"), ROSE("double_rose"), PAEONIA("paeonia");

		private final String name;

		EnumPlantType(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return name; }
	}

	public enum EnumBlockHalf implements IStringSerializable {
		UPPER, LOWER;

		@Override
		public String func_176610_l() { return this == UPPER ? "upper" : "lower"; }
	}
}
