// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	/** Fixed size, every slot filled with fill; clear() resets the slots to it. */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Object[] array = new Object[size];
		Arrays.fill(array, Objects.requireNonNull(fill));
		return new NonNullList<E>(Arrays.asList((E[]) array), fill);
	}

	/** Fixed size, holding the given elements. */
	@SafeVarargs
	public static <E> NonNullList<E> func_193580_a(E fill, E... elements) {
		return new NonNullList<E>(Arrays.asList(elements), fill);
	}

	@Override
	public E get(int index) { return delegate.get(index); }

	@Override
	public E set(int index, E element) { return delegate.set(index, Objects.requireNonNull(element)); }

	@Override
	public void add(int index, E element) { delegate.add(index, Objects.requireNonNull(element)); }

	@Override
	public E remove(int index) { return delegate.remove(index); }

	@Override
	public int size() { return delegate.size(); }

	@Override
	public void clear() {
		if (defaultElement == null) delegate.clear();
		else for (int i = 0; i < size(); i++) set(i, defaultElement);
	}
}
