// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.renderer.block.model;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
	/** Extra model names per item; the launcher bakes each as "<name>#inventory". */
	public static final Map<Item, Set<ResourceLocation>> VARIANTS = new ConcurrentHashMap<>();

	public static void registerItemVariants(Item item, ResourceLocation... names) {
		VARIANTS.computeIfAbsent(item, k -> new LinkedHashSet<>()).addAll(Arrays.asList(names));
	}
}
