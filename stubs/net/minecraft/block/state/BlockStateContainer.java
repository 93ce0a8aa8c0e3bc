// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Builds every combination of the block's property values, one shared state object per combination. */
public class BlockStateContainer {
	private final ImmutableList<IBlockState> validStates;
	/**
	 * Property keys match only by identity, as the stub properties define no equals; in Minecraft
	 * a separate property with the same name and values would match too.
	 */
	private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<>();

	/**
	 * Names go unchecked here and properties sharing a name are all kept, while Minecraft rejects
	 * names outside lowercase letters, digits and underscores and keeps the last property per
	 * name.
	 */
	public BlockStateContainer(Block block, IProperty<?>... properties) {
		IProperty<?>[] sorted = properties.clone();
		Arrays.sort(sorted, Comparator.comparing(IProperty::func_177701_a));
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (IProperty<?> property : sorted) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> combo : combos) {
				for (Comparable<?> value : property.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
					copy.put(property, value);
					next.add(copy);
				}
			}
			combos = next;
		}
		ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
		for (Map<IProperty<?>, Comparable<?>> combo : combos) {
			StateImplementation state = new StateImplementation(block, ImmutableMap.copyOf(combo));
			byValues.put(state.values, state);
			states.add(state);
		}
		this.validStates = states.build();
	}

	public IBlockState func_177621_b() { return validStates.get(0); }

	public ImmutableList<IBlockState> func_177619_a() { return validStates; }

	public class StateImplementation implements IBlockState {
		private final Block owner;
		private final ImmutableMap<IProperty<?>, Comparable<?>> values;

		protected StateImplementation(Block owner, ImmutableMap<IProperty<?>, Comparable<?>> values) {
			this.owner = owner;
			this.values = values;
		}

		@Override
		public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> value = values.get(property);
			if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
			return property.func_177699_b().cast(value);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Comparable<?> current = values.get(property);
			if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
			if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
			if (current.equals(value)) return this;
			Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
			changed.put(property, value);
			return byValues.get(changed);
		}

		@Override
		public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
			T current = func_177229_b(property);
			Iterator<T> it = property.func_177700_c().iterator();
			while (it.hasNext()) {
				if (it.next().equals(current)) return func_177226_a(property, it.hasNext() ? it.next() : property.func_177700_c().iterator().next());
			}
			return this;
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return values; }

		@Override
		public Block func_177230_c() { return owner; }

		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public String toString() {
			StringBuilder sb = new StringBuilder(String.valueOf(owner.getRegistryName()));
			if (!values.isEmpty()) {
				sb.append('[');
				String sep = "";
				for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
					sb.append(sep).append(e.getKey().func_177701_a()).append('=').append(((IProperty) e.getKey()).func_177702_a(e.getValue()));
					sep = ",";
				}
				sb.append(']');
			}
			return sb.toString();
		}
	}
}
