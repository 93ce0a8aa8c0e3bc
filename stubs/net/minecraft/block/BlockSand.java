// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSand extends BlockFalling {
	public static final PropertyEnum<EnumType> field_176504_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	@Override
	public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176504_a).func_176688_a(); }

	/**
	 * Only the low bit counts, so meta 3 gives red sand, while Minecraft turns any meta but 1 into
	 * plain sand.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176504_a, (meta & 1) == 0 ? EnumType.SAND : EnumType.RED_SAND); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176504_a).func_176688_a(); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176504_a); }

	public enum EnumType implements IStringSerializable {
		SAND("sand"), RED_SAND("red_sand");

		private final String name;

		EnumType(String name) { this.name = name; }

		public int func_176688_a() { return ordinal(); }

		@Override
		public String func_176610_l() { return name; }
	}
}
