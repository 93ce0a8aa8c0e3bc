// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(ResourceLocation name) {
			registryName = name;
			return (T) this;
		}

		// A bare name takes the id of the mod whose code is running, as Forge does.
		public final T setRegistryName(String name) {
			return setRegistryName(name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId, name));
		}

		public final T setRegistryName(String modid, String name) {
			return setRegistryName(new ResourceLocation(modid, name));
		}

		public final ResourceLocation getRegistryName() {
			return registryName;
		}

		// T is read from the subclass that names Impl<T> directly, e.g. Block extends Impl<Block>.
		@SuppressWarnings("unchecked")
		public final Class<T> getRegistryType() {
			Class<?> c = getClass();
			while (c.getSuperclass() != Impl.class) {
				c = c.getSuperclass();
			}
			Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
			return (Class<T>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
		}
	}
}
