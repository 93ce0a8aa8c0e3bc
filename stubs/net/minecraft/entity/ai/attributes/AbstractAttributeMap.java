// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

// Concrete here: one map class stands for vanilla's abstract map and its server subclass.
public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> instances = new HashMap<>();

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		// A second registration returns the existing instance; vanilla throws instead.
		return instances.computeIfAbsent(attribute.func_111108_a(), k -> new Instance(attribute));
	}

	public IAttributeInstance func_111151_a(IAttribute attribute) {
		return instances.get(attribute.func_111108_a());
	}

	private static final class Instance implements IAttributeInstance {
		private final IAttribute attribute;
		private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
		private double base;

		Instance(IAttribute attribute) {
			this.attribute = attribute;
			this.base = attribute.func_111110_b();
		}

		public void func_111128_a(double base) {
			this.base = base;
		}

		public void func_111121_a(AttributeModifier modifier) {
			if (modifiers.containsKey(modifier.func_111167_a())) {
				throw new IllegalArgumentException("Modifier is already applied on this attribute!");
			}
			modifiers.put(modifier.func_111167_a(), modifier);
		}

		public void func_111124_b(AttributeModifier modifier) {
			modifiers.remove(modifier.func_111167_a());
		}

		// Operation 0 adds to the base, 1 adds a multiple of that sum, 2 multiplies the running total.
		public double func_111126_e() {
			double sum = base;
			for (AttributeModifier m : modifiers.values()) {
				if (m.func_111169_c() == 0) sum += m.func_111164_d();
			}
			double value = sum;
			for (AttributeModifier m : modifiers.values()) {
				if (m.func_111169_c() == 1) value += sum * m.func_111164_d();
			}
			for (AttributeModifier m : modifiers.values()) {
				if (m.func_111169_c() == 2) value *= 1.0D + m.func_111164_d();
			}
			return attribute.func_111109_a(value);
		}
	}
}
