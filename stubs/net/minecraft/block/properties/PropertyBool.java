// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.properties;

import java.util.Arrays;

public class PropertyBool extends PropertyHelper<Boolean> {
	protected PropertyBool(String name) { super(name, Boolean.class, Arrays.asList(true, false)); }

	public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }
}
