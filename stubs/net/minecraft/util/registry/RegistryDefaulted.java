// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.registry;

/** A registry that answers a default value for keys it does not hold. */
public class RegistryDefaulted<K, V> extends RegistrySimple<K, V> {
	private final V field_82597_b;

	public RegistryDefaulted(V defaultValue) { this.field_82597_b = defaultValue; }

	@Override
	public V func_82594_a(K key) {
		V value = super.func_82594_a(key);
		return value == null ? field_82597_b : value;
	}
}
