// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLog extends Block {
	public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", EnumAxis.class);

	public BlockLog() { super(Material.field_151575_d); }

	@Override
	public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }

	public enum EnumAxis implements IStringSerializable {
		X("x"), Y("y"), Z("z"), NONE("none");

		private final String name;

		EnumAxis(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return name; }
	}
}
