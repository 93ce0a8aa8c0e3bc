// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import com.google.common.base.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

	public static PropertyDirection func_177714_a(String name) { return func_177713_a(name, Arrays.asList(EnumFacing.values())); }

	public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
		Collection<EnumFacing> values = new ArrayList<>();
		for (EnumFacing facing : EnumFacing.values()) if (filter.apply(facing)) values.add(facing);
		return func_177713_a(name, values);
	}

	public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> values) { return new PropertyDirection(name, values); }
}
