// Stand-in for LaunchWrapper's blackboard: Mixin's global properties kept in a map; not shipped with the mod.
package launcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class MixinAgentProperties implements IGlobalPropertyService {
	private static final Map<String, Object> PROPERTIES = Collections.synchronizedMap(new HashMap<>());

	private static final class Key implements IPropertyKey {
		final String name;

		Key(String name) {
			this.name = name;
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) PROPERTIES.get(((Key) key).name);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		PROPERTIES.put(((Key) key).name, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) PROPERTIES.getOrDefault(((Key) key).name, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = PROPERTIES.get(((Key) key).name);
		return value == null ? defaultValue : value.toString();
	}
}
