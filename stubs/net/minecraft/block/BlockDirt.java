// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
	public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class);

	public BlockDirt() { super(Material.field_151578_c); }

	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176386_a, DirtType.values()[Math.abs(meta) % 3]); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176386_a).ordinal(); }

	@Override
	public int func_180651_a(IBlockState state) {
		DirtType type = state.func_177229_b(field_176386_a);
		return type == DirtType.PODZOL ? 0 : type.func_176925_a();
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176386_a); }

	public enum DirtType implements IStringSerializable {
		DIRT("dirt"), COARSE_DIRT("coarse_dirt"), PODZOL("podzol");

		private final String name;

		DirtType(String name) { this.name = name; }

		public int func_176925_a() { return ordinal(); }

		@Override
		public String func_176610_l() { return name; }
	}
}
