/*
 * Scatters wild fruit trees, bush patches and sand crop patches over overworld chunks, each gated
 * by per-plant biome rules. generate walks every FDPlants.Tree and maps it to the Plant constant
 * of the same name. It picks one random column in the chunk and builds a WorldGenFruitTree there
 * when the biome matches and a 1-in-spawnRarity roll succeeds. It then tries five fixed patches
 * through generateBushPatch and generateSandPatch. Biome tests go through matches, which checks a
 * fixed table of vanilla biome ids and then predicates added through registerBiomeMatcher into the
 * shared static EXTRA_BIOME_MATCHERS map, which each call reads.
 */
package xy177.fruitsdelightlegacy.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

import xy177.fruitsdelightlegacy.common.registry.FDPlants;

public final class FDPlantWorldGenerator implements IWorldGenerator {
   /**
    * Extra predicates per plant; lists are created on first registration and entries are only ever
    * appended.
    */
   private static final Map<Plant, List<Predicate<Biome>>> EXTRA_BIOME_MATCHERS = new EnumMap<>(Plant.class);

   /**
    * Duplicates are kept and each one is tested; a matcher can only widen where a plant spawns,
    * never narrow the vanilla table.
    */
   public static void registerBiomeMatcher(Plant plant, Predicate<Biome> matcher) {
      EXTRA_BIOME_MATCHERS.computeIfAbsent(plant, key -> new ArrayList<>()).add(matcher);
   }

   public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
      // Only the overworld gets wild plants
      if (world.field_73011_w.getDimension() == 0) {
         // Block origin of the chunk; with the +8 below and nextInt(16), columns land 8..23 blocks
         // past it, e.g. chunkX 2 gives x 40..55, reaching into the next chunk.
         int x = chunkX * 16;
         int z = chunkZ * 16;
         for(FDPlants.Tree tree : FDPlants.Tree.values()) {
            // Every Tree constant needs a Plant constant of the same name, or valueOf throws
            // IllegalArgumentException.
            Plant plant = Plant.valueOf(tree.name());
            BlockPos pos = surface(world, x + random.nextInt(16) + 8, z + random.nextInt(16) + 8);
            // The biome test runs first, so the rarity draw is consumed only in matching biomes,
            // which shifts every later draw from random.
            if (matches(plant, world.func_180494_b(pos)) && random.nextInt(tree.getSpawnRarity()) == 0) {
               new WorldGenFruitTree(tree, true, false).func_180709_b(world, random, pos);
            }
         }

         // Rarity 32 gives each patch one chance in 32 per chunk, and each patch draws its own
         // column.
         this.generateBushPatch(world, random, x, z, Plant.BLUEBERRY, FDPlants.BLUEBERRY_BUSH, 32);
         this.generateBushPatch(world, random, x, z, Plant.LEMON, FDPlants.LEMON_TREE, 32);
         this.generateBushPatch(world, random, x, z, Plant.CRANBERRY, FDPlants.CRANBERRY_BUSH, 32);
         // Hamimelon is twice as rare (1 in 64); both sand patches make 24 placement attempts.
         this.generateSandPatch(world, random, x, z, Plant.HAMIMELON, FDPlants.HAMIMELON, 64, 24);
         this.generateSandPatch(world, random, x, z, Plant.PINEAPPLE, FDPlants.WILD_PINEAPPLE, 32, 24);
      }

   }

   private void generateBushPatch(World world, Random random, int x, int z, Plant plant, Block bush, int rarity) {
      // Unlike trees, the rarity roll comes before the biome test, so this draw happens in every
      // overworld chunk.
      BlockPos pos = surface(world, x + random.nextInt(16) + 8, z + random.nextInt(16) + 8);
      if (random.nextInt(rarity) == 0 && matches(plant, world.func_180494_b(pos))) {
         // 20 attempts, each offset by up to 7 horizontally and 3 vertically; attempts that fail
         // the checks are simply lost.
         for(int i = 0; i < 20; ++i) {
            BlockPos candidate = spread(random, pos, 7, 3);
            if (world.func_180495_p(candidate.func_177977_b()).func_177230_c() == Blocks.field_150349_c && world.func_175623_d(candidate)) {
               // Blueberry and cranberry go in at their mature state; any other block argument
               // falls through to the lemon tree's placeMature.
               if (bush == FDPlants.BLUEBERRY_BUSH) {
                  world.func_180501_a(candidate, FDPlants.BLUEBERRY_BUSH.getMatureState(), 2);
               }  else if (bush == FDPlants.CRANBERRY_BUSH) {
                  world.func_180501_a(candidate, FDPlants.CRANBERRY_BUSH.getMatureState(), 2);
               } else {
                  FDPlants.LEMON_TREE.placeMature(world, candidate, 2);
               }
            }
         }
      }
   }

   private void generateSandPatch(World world, Random random, int x, int z, Plant plant, Block crop, int rarity, int count) {
      BlockPos pos = surface(world, x + random.nextInt(16) + 8, z + random.nextInt(16) + 8);
      if (random.nextInt(rarity) == 0 && matches(plant, world.func_180494_b(pos))) {
         for(int i = 0; i < count; ++i) {
            BlockPos candidate = spread(random, pos, 5, 3);
            IBlockState soil = world.func_180495_p(candidate.func_177977_b());
            // Only the plain SAND variant of the sand block qualifies, so other variants are
            // skipped.
            if (soil.func_177230_c() == Blocks.field_150354_m && soil.func_177229_b(BlockSand.field_176504_a) == BlockSand.EnumType.SAND && world.func_175623_d(candidate)) {
               world.func_180501_a(candidate, crop.func_176223_P(), 2);
            }
         }
      }
   }

   /**
    * Each axis is the difference of two uniform draws, a triangular spread over -h..h peaking at
    * 0; with h 7 an offset of 0 has chance 8/64 and +7 only 1/64.
    */
   private static BlockPos spread(Random random, BlockPos pos, int horizontal, int vertical) {
      return pos.func_177982_a(random.nextInt(horizontal + 1) - random.nextInt(horizontal + 1), random.nextInt(vertical + 1) - random.nextInt(vertical + 1), random.nextInt(horizontal + 1) - random.nextInt(horizontal + 1));
   }

   /**
    * Callers use the returned position as the ground level of the column.
    */
   private static BlockPos surface(World world, int x, int z) {
      return world.func_175672_r(new BlockPos(x, 0, z));
   }

   /**
    * A biome without a registry name is keyed as an empty string, which matches no vanilla entry,
    * so only the extra matchers can accept it. The first true among extras, in registration order,
    * returns.
    */
   public static boolean matches(Plant plant, Biome biome) {
      ResourceLocation id = biome.getRegistryName();
      String key = id == null ? "" : id.toString();
      if (matchesVanilla(plant, key)) {
         return true;
      } else {
         List<Predicate<Biome>> extras = EXTRA_BIOME_MATCHERS.get(plant);
         if (extras != null) {
            for(Predicate<Biome> matcher : extras) {
               if (matcher.test(biome)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Exact comparison against namespaced biome ids; a Plant constant added without a case falls to
    * default and spawns only through registered matchers.
    */
   private static boolean matchesVanilla(Plant plant, String biome) {
      switch(plant) {
      case PEAR:
         return isAny(biome, "minecraft:birch_forest");
      case HAWBERRY:
         return isAny(biome, "minecraft:taiga");
      case LYCHEE:
      case MANGO:
         return isAny(biome, "minecraft:jungle");
      case PERSIMMON:
         return isAny(biome, "minecraft:taiga_cold", "minecraft:ice_flats");
      case PEACH:
         return isAny(biome, "minecraft:jungle");
      case ORANGE:
      case APPLE:
      case KIWI:
      case FIG:
         return isAny(biome, "minecraft:forest");
      case MANGOSTEEN:
      case DURIAN:
         return isAny(biome, "minecraft:swampland", "minecraft:jungle");
      case BAYBERRY:
         return isAny(biome, "minecraft:swampland");
      case LEMON:
         return isAny(biome, "minecraft:plains");
      case CRANBERRY:
         return isAny(biome, "minecraft:swampland", "minecraft:jungle", "minecraft:roofed_forest");
      case BLUEBERRY:
         return isAny(biome, "minecraft:taiga", "minecraft:taiga_cold", "minecraft:ice_flats", "minecraft:swampland", "minecraft:extreme_hills", "minecraft:extreme_hills_with_trees");
      case HAMIMELON:
         return isAny(biome, "minecraft:desert");
      case PINEAPPLE:
         return isAny(biome, "minecraft:beaches");
      default:
         return false;
      }
   }

   /**
    * equals is called on each option, so a null value just returns false.
    */
   private static boolean isAny(String value, String... expected) {
      for(String option : expected) {
         if (option.equals(value)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The tree constants must mirror FDPlants.Tree names for the lookup in generate; the bush and
    * sand constants are passed to the patch methods directly.
    */
   public static enum Plant {
      PEAR,
      HAWBERRY,
      LYCHEE,
      MANGO,
      PERSIMMON,
      PEACH,
      ORANGE,
      APPLE,
      MANGOSTEEN,
      BAYBERRY,
      KIWI,
      FIG,
      DURIAN,
      BLUEBERRY,
      LEMON,
      CRANBERRY,
      HAMIMELON,
      PINEAPPLE;
   }
}
