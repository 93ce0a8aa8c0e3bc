/*
 * Creates and names the mod's plant blocks once, keeps them in static fields and fruit-keyed maps,
 * and hands them to the block registry and to item-block creation. bootstrap builds every block in
 * a fixed order and appends each one to a list; registerBlocks and getOrCreateItemBlocks both call
 * bootstrap first, so either may run first. The Tree enum carries per-tree settings and reads its
 * leaves back from TREE_LEAVES, so its leaf methods need bootstrap to have run. Blocks that point
 * at blocks or items made later get suppliers that are resolved only when called.
 */
package xy177.fruitsdelightlegacy.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.IForgeRegistry;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.block.plant.BlockAttachedHamimelonStem;
import xy177.fruitsdelightlegacy.common.block.plant.BlockBaseFruitLeaves;
import xy177.fruitsdelightlegacy.common.block.plant.BlockDoubleFruitBush;
import xy177.fruitsdelightlegacy.common.block.plant.BlockDurian;
import xy177.fruitsdelightlegacy.common.block.plant.BlockDurianLeaves;
import xy177.fruitsdelightlegacy.common.block.plant.BlockFruitBush;
import xy177.fruitsdelightlegacy.common.block.plant.BlockFruitLeaves;
import xy177.fruitsdelightlegacy.common.block.plant.BlockFruitSapling;
import xy177.fruitsdelightlegacy.common.block.plant.BlockHamimelon;
import xy177.fruitsdelightlegacy.common.block.plant.BlockHamimelonStem;
import xy177.fruitsdelightlegacy.common.block.plant.BlockPeachLeaves;
import xy177.fruitsdelightlegacy.common.block.plant.BlockPineapplePlant;
import xy177.fruitsdelightlegacy.common.block.plant.BlockPottedFruitSapling;
import xy177.fruitsdelightlegacy.common.block.plant.BlockWildPineapple;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.item.ItemBlockPersistentLeaves;

/**
 * Blocks for the plant layer.
 */
public final class FDPlants {
	/**
	 * Trunk and canopy layout of a tree; only Tree.PEACH uses the PEACH shape.
	 */
	public enum TreeShape {
		NORMAL,
		TALL,
		FANCY,
		PEACH
	}

	public enum Tree {
		PEAR(
				FruitType.PEAR,
				BlockPlanks.EnumType.BIRCH,
				TreeShape.TALL,
				7,
				21,
				15
		),
		HAWBERRY(
				FruitType.HAWBERRY,
				BlockPlanks.EnumType.SPRUCE,
				TreeShape.TALL,
				7,
				21,
				20
		),
		LYCHEE(
				FruitType.LYCHEE,
				BlockPlanks.EnumType.JUNGLE,
				TreeShape.TALL,
				7,
				21,
				4
		),
		MANGO(
				FruitType.MANGO,
				BlockPlanks.EnumType.JUNGLE,
				TreeShape.NORMAL,
				10,
				30,
				4
		),
		PERSIMMON(
				FruitType.PERSIMMON,
				BlockPlanks.EnumType.SPRUCE,
				TreeShape.FANCY,
				2,
				6,
				50
		),
		PEACH(
				FruitType.PEACH,
				BlockPlanks.EnumType.JUNGLE,
				TreeShape.PEACH,
				100,
				0,
				8
		),
		ORANGE(
				FruitType.ORANGE,
				BlockPlanks.EnumType.OAK,
				TreeShape.NORMAL,
				10,
				30,
				20
		),
		APPLE(
				FruitType.APPLE,
				BlockPlanks.EnumType.OAK,
				TreeShape.NORMAL,
				10,
				30,
				20
		),
		MANGOSTEEN(
				FruitType.MANGOSTEEN,
				BlockPlanks.EnumType.OAK,
				TreeShape.FANCY,
				2,
				6,
				40
		),
		BAYBERRY(
				FruitType.BAYBERRY,
				BlockPlanks.EnumType.SPRUCE,
				TreeShape.TALL,
				7,
				21,
				15
		),
		KIWI(
				FruitType.KIWI,
				BlockPlanks.EnumType.JUNGLE,
				TreeShape.NORMAL,
				10,
				30,
				20
		),
		FIG(
				FruitType.FIG,
				BlockPlanks.EnumType.OAK,
				TreeShape.NORMAL,
				10,
				30,
				20
		),
		DURIAN(
				FruitType.DURIAN,
				BlockPlanks.EnumType.JUNGLE,
				TreeShape.FANCY,
				2,
				6,
				200
		);

		private final FruitType fruit;
		private final BlockPlanks.EnumType wood;
		private final TreeShape shape;
		/**
		 * Percent chance, 0 to 100, that leaves flower when getGeneratedLeaves is called with wild
		 * true; saplingFlowerPercent is the same chance for wild false.
		 */
		private final int wildFlowerPercent;
		private final int saplingFlowerPercent;
		private final int spawnRarity;

		Tree(FruitType fruit, BlockPlanks.EnumType wood, TreeShape shape, int wildFlowerPercent, int saplingFlowerPercent,
		     int spawnRarity) {
			this.fruit = fruit;
			this.wood = wood;
			this.shape = shape;
			this.wildFlowerPercent = wildFlowerPercent;
			this.saplingFlowerPercent = saplingFlowerPercent;
			this.spawnRarity = spawnRarity;
		}

		public FruitType getFruitType() {
			return fruit;
		}

		public TreeShape getShape() {
			return shape;
		}

		public int getSpawnRarity() {
			return spawnRarity;
		}

		public IBlockState getLogState() {
			// The log block's default state with its wood variant set to this tree's plank type,
			// so each fruit tree reuses a vanilla log.
			return Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, wood);
		}

		public BlockBaseFruitLeaves getLeaves() {
			return FDPlants.TREE_LEAVES.get(fruit);
		}

		public IBlockState getGeneratedLeaves(boolean wild, Random random) {
			int chance = wild ? wildFlowerPercent : saplingFlowerPercent;
			// 100 always flowers without drawing a random number, 0 never flowers, and anything
			// between flowers when nextInt(100) falls below it; PEAR wild is 7, so 7 of the 100
			// values flower, and PEACH grown from a sapling never flowers.
			boolean flowers = chance == 100 || (chance > 0 && random.nextInt(100) < chance);
			BlockBaseFruitLeaves leaves = getLeaves();
			// Durian leaves build their state through their own class; every other tree's leaves
			// are cast to BlockFruitLeaves.
			if (leaves instanceof BlockDurianLeaves) {
				return ((BlockDurianLeaves) leaves).generatedState(flowers);
			}
			return ((BlockFruitLeaves) leaves).generatedState(flowers);
		}

		public Item getFruitItem() {
			// Durian drops the item of the DURIAN block rather than its FruitType fruit, so this
			// needs bootstrap to have set DURIAN.
			return this == DURIAN ? Item.func_150898_a(FDPlants.DURIAN) : fruit.getFruit();
		}
	}

	/**
	 * Filled once per Tree in bootstrap and keyed by the tree's FruitType; fruits with no Tree
	 * have no entry.
	 */
	public static final Map<FruitType, BlockBaseFruitLeaves> TREE_LEAVES = new EnumMap<>(FruitType.class);
	public static final Map<FruitType, BlockFruitSapling> TREE_SAPLINGS = new EnumMap<>(FruitType.class);
	public static final Map<FruitType, BlockPottedFruitSapling> POTTED_SAPLINGS = new EnumMap<>(FruitType.class);

	public static BlockFruitBush BLUEBERRY_BUSH;
	public static BlockDoubleFruitBush LEMON_TREE;
	public static BlockFruitBush CRANBERRY_BUSH;

	public static BlockHamimelon HAMIMELON;
	public static BlockHamimelonStem HAMIMELON_STEM;
	public static BlockAttachedHamimelonStem ATTACHED_HAMIMELON_STEM;

	public static BlockPineapplePlant PINEAPPLE;
	public static BlockWildPineapple WILD_PINEAPPLE;
	public static BlockDurian DURIAN;

	private static final List<Block> ALL_BLOCKS = new ArrayList<>();
	private static final List<Item> ITEM_BLOCKS = new ArrayList<>();
	/**
	 * Guards that keep repeated calls from building and listing a second copy of every block or
	 * item block.
	 */
	private static boolean bootstrapped;
	private static boolean itemBlocksBootstrapped;

	private FDPlants() {}

	public static void bootstrap() {
		if (bootstrapped) return;
		bootstrapped = true;

		// Created before the loop, so DURIAN is the first entry in ALL_BLOCKS and is registered
		// first.
		DURIAN = add(named(new BlockDurian(), "durian", true));

		for (Tree tree : Tree.values()) {
			FruitType fruit = tree.getFruitType();
			String id = fruit.getId();

			BlockBaseFruitLeaves leaves;
			if (tree == Tree.DURIAN) {
				leaves = new BlockDurianLeaves(BlockPlanks.EnumType.JUNGLE, () -> FDPlants.DURIAN);
			} else if (tree == Tree.PEACH) {
				leaves = new BlockPeachLeaves(BlockPlanks.EnumType.JUNGLE,
						() -> Item.func_150898_a(TREE_SAPLINGS.get(fruit)), tree::getFruitItem);
			} else {
				// The sapling for this fruit goes into TREE_SAPLINGS only after the leaves are
				// made, so the leaves get a supplier that reads the map when called.
				leaves = new BlockFruitLeaves(tree.wood, () -> Item.func_150898_a(TREE_SAPLINGS.get(fruit)), tree::getFruitItem);
			}
			// For a fruit id X the loop names the blocks X_leaves, X_sapling and potted_X_sapling;
			// only the potted block stays out of the creative tab.
			TREE_LEAVES.put(fruit, add(named(leaves, id + "_leaves", true)));

			BlockFruitSapling sapling = add(named(new BlockFruitSapling(tree), id + "_sapling", true));
			TREE_SAPLINGS.put(fruit, sapling);
			BlockPottedFruitSapling potted = add(named(new BlockPottedFruitSapling(() -> Item.func_150898_a(sapling)),
					"potted_" + id + "_sapling", false));
			POTTED_SAPLINGS.put(fruit, potted);
		}

		BLUEBERRY_BUSH = add(named(new BlockFruitBush(FruitType.BLUEBERRY::getFruit, BlockFruitBush.Shape.BLOCK), "blueberry_bush", true));
		LEMON_TREE = add(named(new BlockDoubleFruitBush(FruitType.LEMON::getFruit), "lemon_tree", true));
		CRANBERRY_BUSH = add(named(new BlockFruitBush(FruitType.CRANBERRY::getFruit, BlockFruitBush.Shape.CROSS), "cranberry_bush", false));

		HAMIMELON = add(named(new BlockHamimelon(FruitType.HAMIMELON::getFruit), "hamimelon", true));
		// Lets endermen pick up hamimelon blocks.
		EntityEnderman.setCarriable(HAMIMELON, true);
		// The stem and the attached stem refer to each other, and ATTACHED_HAMIMELON_STEM is still
		// null here, so both take suppliers that read the fields later.
		HAMIMELON_STEM = add(named(new BlockHamimelonStem(() -> HAMIMELON, () -> ATTACHED_HAMIMELON_STEM, () -> FDItems.HAMIMELON_SEEDS),
				"hamimelon_stem", false));
		ATTACHED_HAMIMELON_STEM = add(named(new BlockAttachedHamimelonStem(() -> HAMIMELON, () -> HAMIMELON_STEM, () -> FDItems.HAMIMELON_SEEDS),
				"attached_hamimelon_stem", false));

		PINEAPPLE = add(named(new BlockPineapplePlant(() -> FDItems.PINEAPPLE, () -> FDItems.PINEAPPLE_SAPLING), "pineapple", false));
		WILD_PINEAPPLE = add(named(new BlockWildPineapple(() -> FDItems.PINEAPPLE), "wild_pineapple", true));
	}

	public static void registerBlocks(IForgeRegistry<Block> registry) {
		bootstrap();
		registry.registerAll(ALL_BLOCKS.toArray(new Block[0]));
	}

	/**
	 * Builds item blocks for the leaves, saplings, blueberry bush, lemon tree, hamimelon, wild
	 * pineapple and durian only; potted saplings, cranberry bush, stems and the pineapple plant
	 * get none here.
	 */
	public static List<Item> getOrCreateItemBlocks() {
		bootstrap();
		if (!itemBlocksBootstrapped) {
			itemBlocksBootstrapped = true;
			for (Tree tree : Tree.values()) {
				// Leaves use ItemBlockPersistentLeaves rather than a plain ItemBlock.
				addItemBlock(new ItemBlockPersistentLeaves(TREE_LEAVES.get(tree.fruit)));
				addItemBlock(new ItemBlock(TREE_SAPLINGS.get(tree.fruit)));
			}
			addItemBlock(new ItemBlock(BLUEBERRY_BUSH));
			addItemBlock(new ItemBlock(LEMON_TREE));
			addItemBlock(new ItemBlock(HAMIMELON));
			addItemBlock(new ItemBlock(WILD_PINEAPPLE));
			addItemBlock(new ItemBlock(DURIAN));
		}
		// Callers get a read-only view; later additions through addItemBlock would still show in
		// it.
		return Collections.unmodifiableList(ITEM_BLOCKS);
	}

	private static void addItemBlock(ItemBlock item) {
		Block block = item.func_179223_d();
		// The item shares its block's registry name, so the block must already be named.
		item.setRegistryName(block.getRegistryName());
		// Drops the first five characters of the block's translation key before giving it to the
		// item; a key shorter than five characters would throw.
		item.func_77655_b(block.func_149739_a().substring(5));
		item.func_77637_a(FruitsDelightLegacy.CREATIVE_TAB);
		ITEM_BLOCKS.add(item);
	}

	/**
	 * Returns the block with its own type so a call can wrap a constructor and assign the result;
	 * list order is registration order.
	 */
	private static <T extends Block> T add(T block) {
		ALL_BLOCKS.add(block);
		return block;
	}

	private static <T extends Block> T named(T block, String id, boolean creative) {
		// Both the registry name and the translation name use the fruits_delight_legacy namespace
		// and the same id.
		block.setRegistryName("fruits_delight_legacy", id);
		block.func_149663_c("fruits_delight_legacy." + id);
		if (creative) {
			block.func_149647_a(FruitsDelightLegacy.CREATIVE_TAB);
		}
		return block;
	}
}
