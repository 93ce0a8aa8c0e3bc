// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.util.IStringSerializable;

public class BlockPlanks {
	public enum EnumType implements IStringSerializable {
		OAK("oak"), SPRUCE("spruce"), BIRCH("birch"), JUNGLE("jungle"), ACACIA("acacia"), DARK_OAK("dark_oak");

		private final String name;

		EnumType(String name) { this.name = name; }

		public int func_176839_a() { return ordinal(); }

		public static EnumType func_176837_a(int meta) { return meta >= 0 && meta < values().length ? values()[meta] : OAK; }

		@Override
		public String func_176610_l() { return name; }
	}
}
