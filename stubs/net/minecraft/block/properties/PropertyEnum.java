// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import com.google.common.base.Predicate;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
	/**
	 * Values whose names repeat are kept here, while Minecraft's constructor throws
	 * IllegalArgumentException for them.
	 */
	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> values) { super(name, valueClass, new ArrayList<>(values)); }

	@Override
	public String func_177702_a(T value) { return value.func_176610_l(); }

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
		return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
		Collection<T> values = new ArrayList<>();
		for (T value : clazz.getEnumConstants()) if (filter.apply(value)) values.add(value);
		return new PropertyEnum<T>(name, clazz, values);
	}
}
