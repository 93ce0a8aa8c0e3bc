// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

// Each holder asks getDefaultInstance() once for its own instance.
public class Capability<T> {
	private final Callable<? extends T> factory;

	public Capability(String name, Callable<? extends T> factory) {
		this.factory = factory;
	}

	public T getDefaultInstance() {
		try {
			return factory.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
