// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** Oak, spruce, birch and jungle logs; meta is the wood in bits 0-1 and the axis (Y 0, X 4, Z 8, none 12). */
public class BlockOldLog extends BlockLog {
	public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class, type -> type.func_176839_a() < 4);
	private static final EnumAxis[] AXES = {EnumAxis.Y, EnumAxis.X, EnumAxis.Z, EnumAxis.NONE};

	public BlockOldLog() {
		func_180632_j(func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.OAK).func_177226_a(field_176299_a, EnumAxis.Y));
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.func_176837_a(meta & 3)).func_177226_a(field_176299_a, AXES[(meta >> 2) & 3]);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int axis = java.util.Arrays.asList(AXES).indexOf(state.func_177229_b(field_176299_a));
		return state.func_177229_b(field_176301_b).func_176839_a() | axis << 2;
	}

	@Override
	public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176301_b).func_176839_a(); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176301_b, field_176299_a); }
}
