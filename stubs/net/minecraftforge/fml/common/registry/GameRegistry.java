// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	/** Furnace recipes: input item (any metadata) to output stack and experience. */
	public static final Map<Item, Pair<ItemStack, Float>> SMELTING = new LinkedHashMap<>();
	private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();
	private static final List<Integer> WEIGHTS = new ArrayList<>();

	// Lower weights run first; equal weights keep registration order.
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		int i = 0;
		while (i < WEIGHTS.size() && WEIGHTS.get(i) <= weight) {
			i++;
		}
		GENERATORS.add(i, generator);
		WEIGHTS.add(i, weight);
	}

	// Runs every generator for one chunk, each from the same chunk seed taken from the world's
	// random, so a test that seeds the world gets the same result every time.
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
		// Drawn from the world's random; Forge derives the chunk seed from the world seed and
		// chunk coordinates.
		long seed = world.field_73012_v.nextLong();
		for (IWorldGenerator g : new ArrayList<>(GENERATORS)) {
			g.generate(new Random(seed), chunkX, chunkZ, world, generator, provider);
		}
	}

	public static void addSmelting(Item input, ItemStack output, float xp) {
		SMELTING.put(input, Pair.of(output, xp));
	}
}
