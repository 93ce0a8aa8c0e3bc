// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Equal only to itself here, unlike Minecraft's properties.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final String name;
	private final Class<T> valueClass;
	private final List<T> values;

	protected PropertyHelper(String name, Class<T> valueClass, List<T> values) {
		this.name = name;
		this.valueClass = valueClass;
		this.values = Collections.unmodifiableList(values);
	}

	@Override
	public String func_177701_a() { return name; }

	@Override
	public Collection<T> func_177700_c() { return values; }

	@Override
	public Class<T> func_177699_b() { return valueClass; }

	@Override
	public String func_177702_a(T value) { return value.toString(); }
}
