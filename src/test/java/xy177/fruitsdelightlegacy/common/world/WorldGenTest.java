/*
 * Builds a flat world, runs the mod's chunk generation for chunk (0,0) and scans what grew. ground
 * lays soil at y 63 over x and z from -4 to 35. gen sets the dimension, a seeded Random and one
 * biome for every column, then calls GameRegistry.generateWorld. blocks collects the block kinds
 * found between y 64 and 99. genUntil retries seeds 0 to 499 until a predicate holds. The tree
 * tests instead call WorldGenFruitTree directly with a Random from fixed, so the shapes they
 * produce are predictable.
 */
package xy177.fruitsdelightlegacy.common.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.block.plant.BlockAgeFourPlant;
import xy177.fruitsdelightlegacy.common.block.plant.BlockDoubleFruitBush;
import xy177.fruitsdelightlegacy.common.block.plant.BlockFruitLeaves;
import xy177.fruitsdelightlegacy.common.block.plant.BlockPeachLeaves;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;
import xy177.fruitsdelightlegacy.common.registry.FDPlants.Tree;

class WorldGenTest {
	static final IBlockState GRASS = Blocks.field_150349_c.func_176223_P();
	static final IBlockState SAND = Blocks.field_150354_m.func_176223_P();
	/**
	 * Gates the matcher added in registeredBiomeMatcherAddsABiome. That matcher stays registered
	 * after the test, so this flag must be false elsewhere or field_76769_d would accept lemons in
	 * other tests.
	 */
	static boolean extra;

	@BeforeAll
	static void load() { Launcher.load(); }

	/**
	 * Only nextInt(int) and nextBoolean are pinned; other draws come from an ordinary Random.
	 * nextInt(b) gives i capped at b-1, so fixed(99).nextInt(3) gives 2 and fixed(0) always gives
	 * 0.
	 */
	static Random fixed(int i) {
		return new Random() {
			public int nextInt(int b) { return Math.min(i, b - 1); }
			public boolean nextBoolean() { return false; }
		};
	}

	static World ground(IBlockState soil) {
		World w = new World();
		for (int x = -4; x < 36; x++) for (int z = -4; z < 36; z++) w.func_180501_a(new BlockPos(x, 63, z), soil, 2);
		return w;
	}

	static World gen(Biome biome, IBlockState soil, int dim, int seed) { return gen(ground(soil), biome, dim, seed); }

	/**
	 * The seed replaces the world's Random, so each seed gives the same result again. Passing a
	 * world in lets a test place blocks before generating.
	 */
	static World gen(World w, Biome biome, int dim, int seed) {
		w.field_73011_w.setDimension(dim);
		w.field_73012_v = new Random(seed);
		for (int x = -4; x < 36; x++) for (int z = -4; z < 36; z++) w.setBiome(new BlockPos(x, 0, z), biome);
		// The two nulls fill the chunk generator and chunk provider arguments.
		GameRegistry.generateWorld(0, 0, w, null, null);
		return w;
	}

	/**
	 * The scan starts at 64, so the soil layer at 63 is never counted. Dropping
	 * Blocks.field_150350_a makes an untouched world give an empty set.
	 */
	static Set<Block> blocks(World w) {
		Set<Block> found = new HashSet<>();
		for (int x = -4; x < 36; x++) for (int z = -4; z < 36; z++) for (int y = 64; y < 100; y++) found.add(w.func_180495_p(new BlockPos(x, y, z)).func_177230_c());
		found.remove(Blocks.field_150350_a);
		return found;
	}

	static World genUntil(Biome biome, IBlockState soil, Predicate<World> until) {
		for (int seed = 0; seed < 500; seed++) {
			World w = gen(biome, soil, 0, seed);
			if (until.test(w)) return w;
		}
		// fail throws, so return is never reached; its generic return type lets the call stand as
		// a World.
		return fail("never generated");
	}

	static Set<Block> leaves(Tree... trees) {
		Set<Block> set = new HashSet<>();
		for (Tree t : trees) set.add(t.getLeaves());
		return set;
	}

	@Test
	void forestChunksGrowOnlyForestFruitTrees() {
		Set<Block> found = new HashSet<>();
		for (int seed = 0; seed < 100; seed++) found.addAll(blocks(gen(Biomes.field_76767_f, GRASS, 0, seed)));
		// Once field_150364_r is removed, only leaves remain, and 100 seeds must yield exactly
		// these four kinds, no more and no fewer.
		found.remove(Blocks.field_150364_r);
		assertEquals(leaves(Tree.ORANGE, Tree.APPLE, Tree.KIWI, Tree.FIG), found);
	}

	@Test
	void wildTreesUnderASheetOfLeavesGrowOnTheGround() {
		IBlockState sheet = Tree.PEAR.getLeaves().func_176223_P();
		for (int seed = 0; seed < 100; seed++) {
			World w = ground(GRASS);
			// A full sheet of pear leaves at y 90 covers the area. find then demands the
			// field_150364_r at y 64, so the tree must start on the ground rather than on the
			// sheet.
			for (int x = -4; x < 36; x++) for (int z = -4; z < 36; z++) w.func_180501_a(new BlockPos(x, 90, z), sheet, 2);
			if (blocks(gen(w, Biomes.field_76767_f, 0, seed)).contains(Blocks.field_150364_r)) {
				find(w, Blocks.field_150364_r);
				return;
			}
		}
		fail("no tree under the leaves");
	}

	@Test
	void noWildPlantsOutsideTheOverworldOrTheirBiomes() {
		for (int seed = 0; seed < 60; seed++) {
			// Each seed must yield nothing in three cases: forest in dimension -1, field_76771_b
			// in dimension 0, and field_76769_d over red sand instead of the plain SAND that grows
			// hamimelons below.
			assertEquals(new HashSet<>(), blocks(gen(Biomes.field_76767_f, GRASS, -1, seed)));
			assertEquals(new HashSet<>(), blocks(gen(Biomes.field_76771_b, GRASS, 0, seed)));
			assertEquals(new HashSet<>(), blocks(gen(Biomes.field_76769_d, SAND.func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND), 0, seed)));
		}
	}

	@Test
	void treeBuilderGrowsTrunkAndCanopyOfGeneratedLeaves() {
		World w = ground(GRASS);
		// With fixed(0) the pear tree has a fixed layout: logs from y 64 to 68 and flowering
		// leaves from the top at 69 down to (2, 65, 2), with (2, 68, 0) left empty.
		assertTrue(new WorldGenFruitTree(Tree.PEAR, true, false).func_180709_b(w, fixed(0), new BlockPos(0, 64, 0)));
		for (int y = 64; y < 69; y++) assertEquals(Tree.PEAR.getLogState(), w.func_180495_p(new BlockPos(0, y, 0)));
		IBlockState flowering = ((BlockFruitLeaves) Tree.PEAR.getLeaves()).generatedState(true);
		for (BlockPos pos : new BlockPos[]{new BlockPos(0, 69, 0), new BlockPos(1, 69, 1), new BlockPos(2, 65, 2), new BlockPos(2, 67, -2)})
			assertEquals(flowering, w.func_180495_p(pos));
		assertTrue(w.func_175623_d(new BlockPos(2, 68, 0)));
	}

	@Test
	void treeBuilderNeedsSoilAndRoomAndShapesEachKind() {
		World w = ground(SAND);
		// On sand the builder refuses and writes nothing at all.
		assertFalse(new WorldGenFruitTree(Tree.PEAR, true, false).func_180709_b(w, fixed(0), new BlockPos(0, 64, 0)));
		assertEquals(new HashSet<>(), blocks(w));
		w = ground(GRASS);
		// A single block at (3, 69, 3) inside the canopy's space makes it refuse. The only block
		// kind then found is that one, so nothing was written before the check.
		w.func_180501_a(new BlockPos(3, 69, 3), GRASS, 2);
		assertFalse(new WorldGenFruitTree(Tree.PEAR, true, false).func_180709_b(w, fixed(0), new BlockPos(0, 64, 0)));
		assertEquals(1, blocks(w).size());
		w = ground(GRASS);
		// fixed(99) picks the largest value each time, and the durian trunk reaches y 83 with
		// leaves at 85.
		assertTrue(new WorldGenFruitTree(Tree.DURIAN, true, false).func_180709_b(w, fixed(99), new BlockPos(0, 64, 0)));
		assertEquals(Tree.DURIAN.getLogState(), w.func_180495_p(new BlockPos(0, 83, 0)));
		assertEquals(Tree.DURIAN.getLeaves(), w.func_180495_p(new BlockPos(0, 85, 0)).func_177230_c());
		w = ground(GRASS);
		// With false as the second flag, peach leaves use generatedState(false) and are still
		// FERTILE.
		assertTrue(new WorldGenFruitTree(Tree.PEACH, false, false).func_180709_b(w, fixed(0), new BlockPos(0, 64, 0)));
		IBlockState peach = w.func_180495_p(new BlockPos(2, 66, 2));
		assertEquals(((BlockPeachLeaves) Tree.PEACH.getLeaves()).generatedState(false), peach);
		assertTrue(peach.func_177229_b(BlockPeachLeaves.FERTILE));
		assertTrue(w.func_175623_d(new BlockPos(2, 68, 0)));
	}

	@Test
	void bushPatchesGrowMatureBushesInTheirBiomes() {
		World w = genUntil(Biomes.field_76772_c, GRASS, x -> blocks(x).contains(FDPlants.LEMON_TREE));
		// The one block kind found is LEMON_TREE: both halves are that block, the upper half is
		// marked by HALF, and the lower half has age 4.
		assertEquals(1, blocks(w).size());
		BlockPos lemon = find(w, FDPlants.LEMON_TREE);
		assertEquals(4, w.func_180495_p(lemon).func_177229_b(BlockAgeFourPlant.AGE).intValue());
		assertEquals(BlockDoubleFruitBush.Half.UPPER, w.func_180495_p(lemon.func_177984_a()).func_177229_b(BlockDoubleFruitBush.HALF));
		w = genUntil(Biomes.field_76768_g, GRASS, x -> blocks(x).contains(FDPlants.BLUEBERRY_BUSH));
		assertEquals(4, w.func_180495_p(find(w, FDPlants.BLUEBERRY_BUSH)).func_177229_b(BlockAgeFourPlant.AGE).intValue());
	}

	@Test
	void sandPatchesGrowHamimelonsInDesertAndPineapplesOnBeaches() {
		World w = genUntil(Biomes.field_76769_d, SAND, x -> blocks(x).contains(FDPlants.HAMIMELON));
		assertEquals(FDPlants.HAMIMELON.func_176223_P(), w.func_180495_p(find(w, FDPlants.HAMIMELON)));
		w = genUntil(Biomes.field_76787_r, SAND, x -> blocks(x).contains(FDPlants.WILD_PINEAPPLE));
		assertEquals(FDPlants.WILD_PINEAPPLE.func_176223_P(), w.func_180495_p(find(w, FDPlants.WILD_PINEAPPLE)));
	}

	@Test
	void registeredBiomeMatcherAddsABiome() {
		assertFalse(FDPlantWorldGenerator.matches(FDPlantWorldGenerator.Plant.LEMON, Biomes.field_76769_d));
		// The matcher adds field_76769_d only while extra is true. Lemons then grow there, and
		// field_76772_c still matches, so the new matcher is added alongside the existing ones
		// rather than replacing them.
		FDPlantWorldGenerator.registerBiomeMatcher(FDPlantWorldGenerator.Plant.LEMON, b -> extra && b == Biomes.field_76769_d);
		extra = true;
		try {
			genUntil(Biomes.field_76769_d, GRASS, x -> blocks(x).contains(FDPlants.LEMON_TREE));
			assertTrue(FDPlantWorldGenerator.matches(FDPlantWorldGenerator.Plant.LEMON, Biomes.field_76772_c));
		} finally {
			extra = false;
		}
	}

	/**
	 * Searches only y 64, the layer just above the soil, and returns the first match going through
	 * x, then z.
	 */
	static BlockPos find(World w, Block b) {
		for (int x = -4; x < 36; x++) for (int z = -4; z < 36; z++) {
			BlockPos pos = new BlockPos(x, 64, z);
			if (w.func_180495_p(pos).func_177230_c() == b) return pos;
		}
		return fail("missing " + b);
	}
}
