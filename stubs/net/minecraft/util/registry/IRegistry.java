// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.registry;

import java.util.Set;

public interface IRegistry<K, V> extends Iterable<V> {
	V func_82594_a(K key);

	void func_82595_a(K key, V value);

	Set<K> func_148742_b();
}
