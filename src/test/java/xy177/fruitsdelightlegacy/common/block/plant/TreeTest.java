/*
 * Exercises fruit-tree leaves, peach and durian leaves, the durian block and fruit saplings by
 * placing states with set, driving them through tick or summerTick with a Random from fixed, and
 * reading back TYPE, PHASE, block identity and counts of spawned items or falling blocks. Most
 * tests start from world(), which holds a column of durian logs at x=0 and a landing block at
 * (1,55,0). Shared static state is the leaf blocks loaded once in load and the deny flag read by
 * the registered sapling handler. SereneSeasons.season and FDLConfig.fruitsDropChance are changed
 * only for a moment and restored in finally blocks.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import static org.junit.jupiter.api.Assertions.*;
import static xy177.fruitsdelightlegacy.common.block.plant.BlockDurianLeaves.Phase.*;
import static xy177.fruitsdelightlegacy.common.block.plant.BlockFruitLeaves.FruitState.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import launcher.Launcher;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.SaplingGrowTreeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sereneseasons.SereneSeasons;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;
import xy177.fruitsdelightlegacy.common.registry.FDPlants.Tree;

class TreeTest {
	static BlockFruitLeaves PEAR;
	static BlockPeachLeaves PEACH;
	static BlockDurianLeaves DUR;
	/**
	 * While true, the handler registered in load denies every SaplingGrowTreeEvent; the handler
	 * stays registered for the whole run, so the one test that sets this resets it in finally.
	 */
	static boolean deny;
	/**
	 * Both statically imported enums have a LEAVES constant, so an unqualified LEAVES would be
	 * ambiguous; these class fields shadow the on-demand imports, with LEAVES naming the fruit
	 * state and DL the durian phase.
	 */
	static final BlockFruitLeaves.FruitState LEAVES = BlockFruitLeaves.FruitState.LEAVES;
	static final BlockDurianLeaves.Phase DL = BlockDurianLeaves.Phase.LEAVES;

	@BeforeAll
	static void load() {
		Launcher.load();
		// The casts throw ClassCastException if a tree's leaves are of another class, so load
		// fails before any test runs.
		PEAR = (BlockFruitLeaves) Tree.PEAR.getLeaves();
		PEACH = (BlockPeachLeaves) Tree.PEACH.getLeaves();
		DUR = (BlockDurianLeaves) Tree.DURIAN.getLeaves();
		// onSapling is an instance method, so an instance must be registered; deny is static, so
		// every instance sees the same flag.
		MinecraftForge.EVENT_BUS.register(new TreeTest());
	}

	@SubscribeEvent
	public void onSapling(SaplingGrowTreeEvent e) {
		if (deny) e.setResult(Event.Result.DENY);
	}

	/**
	 * nextDouble and nextFloat always return d, nextBoolean returns false, and nextInt(b) returns
	 * min(i, b - 1), which keeps it below the bound: fixed(0.99, 999).nextInt(20) gives 19 and
	 * fixed(0, 0).nextInt(20) gives 0. Other Random methods are not overridden and stay random.
	 */
	static Random fixed(double d, int i) {
		return new Random() {
			public double nextDouble() { return d; }
			public float nextFloat() { return (float) d; }
			public int nextInt(int b) { return Math.min(i, b - 1); }
			public boolean nextBoolean() { return false; }
		};
	}

	static World world() {
		World w = new World();
		// The world's own Random is pinned to the top of its range; tests that need world-level
		// rolls to land low replace it.
		w.field_73012_v = fixed(0.99, 999);
		for (int y = 60; y < 70; y++) set(w, p(0, y, 0), Tree.DURIAN.getLogState());
		set(w, p(1, 55, 0), Blocks.field_150346_d.func_176223_P());
		return w;
	}

	static BlockPos p(int x, int y, int z) { return new BlockPos(x, y, z); }
	static void set(World w, BlockPos pos, IBlockState s) { w.func_180501_a(pos, s, 2); }
	static IBlockState get(World w, BlockPos pos) { return w.func_180495_p(pos); }
	static Object type(World w, BlockPos pos) { return get(w, pos).func_177229_b(BlockFruitLeaves.TYPE); }
	static Object phase(World w, BlockPos pos) { return get(w, pos).func_177229_b(BlockDurianLeaves.PHASE); }
	static IBlockState pear(BlockFruitLeaves.FruitState t, boolean decay) { return PEAR.func_176223_P().func_177226_a(BlockFruitLeaves.TYPE, t).func_177226_a(BlockFruitLeaves.DECAYABLE, decay); }
	/**
	 * Starts from the wild generated state and overrides only PHASE, so other properties keep
	 * their generated values.
	 */
	static IBlockState dur(BlockDurianLeaves.Phase ph) { return DUR.generatedState(false).func_177226_a(BlockDurianLeaves.PHASE, ph); }
	static Item durian() { return Item.func_150898_a(FDPlants.DURIAN); }

	static void tick(World w, BlockPos pos, Random r) {
		// The state is read on each call, so repeated ticks act on whatever the previous tick
		// left.
		IBlockState s = get(w, pos);
		s.func_177230_c().func_180650_b(w, pos, s, r);
	}

	/**
	 * Forces summer for exactly one tick; finally restores the old season even if the tick throws,
	 * so the global season does not leak into later tests.
	 */
	static void summerTick(World w, BlockPos pos, Random r) {
		SereneSeasons.Season old = SereneSeasons.season;
		SereneSeasons.season = SereneSeasons.Season.SUMMER;
		try {
			tick(w, pos, r);
		} finally {
			SereneSeasons.season = old;
		}
	}

	static EnumActionResult click(World w, BlockPos pos, ItemStack stack) {
		// A new player per call holds the stack in the main hand and interacts with the UP face at
		// hit point (0.5, 1, 0.5).
		EntityPlayer pl = new EntityPlayer(w);
		pl.func_184611_a(EnumHand.MAIN_HAND, stack);
		return new PlayerInteractionManager(w).func_187251_a(pl, w, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	static int items(World w, Item item) {
		int n = 0;
		// Sums stack sizes rather than counting entities: two matching item entities of sizes 1
		// and 3 give 4.
		for (Entity e : w.field_72996_f) if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item) n += ((EntityItem) e).func_92059_d().func_190916_E();
		return n;
	}

	static int falling(World w) {
		int n = 0;
		// Each round iterates a copy of the entity list so that entities added or removed while
		// ticking do not disturb the loop. Only entities alive in round 0 are counted, so the
		// result is the number of live falling blocks at the start; the remaining rounds just let
		// them land.
		for (int t = 0; t < 500; t++) for (Entity e : new ArrayList<>(w.field_72996_f)) if (e instanceof EntityFallingBlock && !e.field_70128_L) { e.func_70071_h_(); n += t == 0 ? 1 : 0; }
		return n;
	}

	@Test
	void fruitLeavesFlowerFruitPassTheBloomAndDropFruit() {
		World w = world();
		BlockPos a = p(1, 64, 0), b = p(1, 65, 0), placed = p(1, 63, 0);
		set(w, a, PEAR.generatedState(true));
		set(w, b, PEAR.generatedState(false));
		set(w, placed, pear(FLOWERS, false));
		// Wild decayable leaves on a 0 roll go to FRUITS, while a 0.99 roll leaves the neighbour b
		// at FLOWERS.
		tick(w, a, fixed(0, 0));
		assertEquals(FRUITS, type(w, a));
		assertEquals(FLOWERS, type(w, b));
		tick(w, b, fixed(0.99, 0));
		assertEquals(FLOWERS, type(w, b));
		// A second 0 roll moves the fruiting leaf back to LEAVES and spawns exactly one fruit.
		tick(w, a, fixed(0, 0));
		assertEquals(LEAVES, type(w, a));
		assertEquals(1, items(w, Tree.PEAR.getFruitItem()));
		// Placed (non-decayable) flowering leaves stay FLOWERS even on a 0 roll.
		tick(w, placed, fixed(0, 0));
		assertEquals(FLOWERS, type(w, placed));
	}

	@Test
	void pickingFruitingLeavesDropsOneFruitOnlyOnTheServer() {
		World w = world();
		BlockFruitLeaves apple = (BlockFruitLeaves) Tree.APPLE.getLeaves();
		BlockPos pos = p(1, 64, 0);
		set(w, pos, apple.generatedState(true));
		// An empty hand on non-fruiting leaves gives PASS.
		assertEquals(EnumActionResult.PASS, click(w, pos, ItemStack.field_190927_a));
		set(w, pos, get(w, pos).func_177226_a(BlockFruitLeaves.TYPE, FRUITS));
		// With field_72995_K true the click still reports SUCCESS, but the leaves keep FRUITS;
		// only with it false do they return to LEAVES and spawn one Items.field_151034_e.
		w.field_72995_K = true;
		assertEquals(EnumActionResult.SUCCESS, click(w, pos, ItemStack.field_190927_a));
		assertEquals(FRUITS, type(w, pos));
		w.field_72995_K = false;
		assertEquals(EnumActionResult.SUCCESS, click(w, pos, ItemStack.field_190927_a));
		assertEquals(LEAVES, type(w, pos));
		assertEquals(1, items(w, Items.field_151034_e));
	}

	@Test
	void bonemealCyclesPlacedLeavesAndOnlyFloweringWildOnes() {
		World w = world();
		BlockPos pos = p(1, 64, 0);
		// On wild leaves func_176473_a rejects LEAVES and accepts FLOWERS; placed FRUITS leaves
		// are accepted too.
		assertFalse(PEAR.func_176473_a(w, pos, pear(LEAVES, true), false));
		assertTrue(PEAR.func_176473_a(w, pos, pear(FLOWERS, true), false));
		assertTrue(PEAR.func_176473_a(w, pos, pear(FRUITS, false), false));
		assertTrue(PEAR.func_180670_a(w, w.field_73012_v, pos, pear(FRUITS, false)));
		set(w, pos, pear(LEAVES, false));
		// Three applications on placed leaves cycle FLOWERS, FRUITS, then back to LEAVES; the
		// empty entity list shows that no step, including the wrap from FRUITS, spawns anything.
		for (Object t : new Object[]{FLOWERS, FRUITS, LEAVES}) {
			PEAR.func_176474_b(w, w.field_73012_v, pos, get(w, pos));
			assertEquals(t, type(w, pos));
		}
		assertTrue(w.field_72996_f.isEmpty());
	}

	@Test
	void fruitLeavesDropFortuneFruitElseSaplingByFortuneChance() {
		World w = world();
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		// With fortune 2, fruiting leaves give a single stack of three fruits.
		PEAR.getDrops(drops, w, p(0, 0, 0), pear(FRUITS, true), 2);
		assertEquals(1, drops.size());
		assertEquals(Tree.PEAR.getFruitItem(), drops.get(0).func_77973_b());
		assertEquals(3, drops.get(0).func_190916_E());
		List<Integer> bounds = new ArrayList<>();
		// This Random records every nextInt bound and returns 0, so each roll succeeds and each of
		// the five calls adds one sapling.
		w.field_73012_v = new Random() {
			public int nextInt(int b) { bounds.add(b); return 0; }
		};
		drops.clear();
		for (int f = 0; f < 5; f++) PEAR.getDrops(drops, w, p(0, 0, 0), pear(FLOWERS, true), f);
		// The recorded bound falls by 4 per fortune level and stops at 10: fortune 0 to 4 give 20,
		// 16, 12, 10, 10.
		assertEquals(java.util.Arrays.asList(20, 16, 12, 10, 10), bounds);
		assertEquals(5, drops.size());
		assertEquals(Item.func_150898_a(FDPlants.TREE_SAPLINGS.get(Tree.PEAR.getFruitType())), drops.get(0).func_77973_b());
	}

	@Test
	void wildLeavesOutOfReachOfWoodDecayWithTheirDrops() {
		World w = world();
		for (int x = 1; x <= 8; x++) set(w, p(x, 64, 0), pear(x == 8 ? FRUITS : LEAVES, true));
		set(w, p(20, 64, 0), pear(LEAVES, false));
		// The leaf at x=7 gets a 0.99 roll and the placed leaf at x=20 has no log nearby, yet both
		// stay leaves.
		tick(w, p(7, 64, 0), fixed(0.99, 0));
		tick(w, p(20, 64, 0), fixed(0.99, 0));
		assertEquals(PEAR, get(w, p(7, 64, 0)).func_177230_c());
		assertEquals(PEAR, get(w, p(20, 64, 0)).func_177230_c());
		// The fruiting wild leaf at x=8 on a 0 roll becomes air and spawns its one fruit.
		tick(w, p(8, 64, 0), fixed(0, 0));
		assertTrue(w.func_175623_d(p(8, 64, 0)));
		assertEquals(1, items(w, Tree.PEAR.getFruitItem()));
	}

	@Test
	void placedLeavesAreTheNonDecayableDefaultWhateverTheStack() {
		// Expected metadata of the placed state for each tree; a stack with damage 1 is used to
		// show the item's damage does not change the result.
		int[] metas = {4, 12, 8};
		Tree[] trees = {Tree.PEAR, Tree.PEACH, Tree.DURIAN};
		for (int i = 0; i < 3; i++) {
			// A fresh World with only the support block, with no logs, so no log can affect the
			// tick.
			World w = new World();
			set(w, p(0, 63, 0), Blocks.field_150346_d.func_176223_P());
			click(w, p(0, 63, 0), new ItemStack(Item.func_150898_a(trees[i].getLeaves()), 1, 1));
			IBlockState s = get(w, p(0, 64, 0));
			assertEquals(metas[i], s.func_177230_c().func_176201_c(s));
			// A 0-roll tick must leave the placed state unchanged.
			tick(w, p(0, 64, 0), fixed(0, 0));
			assertEquals(s, get(w, p(0, 64, 0)));
		}
	}

	@Test
	void peachCanopyBloomsFromTheLeafOnTheLogThenFruits() {
		World w = world();
		// top sits directly on the highest log (y=69), side touches the log, and far touches only
		// side.
		BlockPos top = p(0, 70, 0), side = p(1, 69, 0), far = p(2, 69, 0);
		for (BlockPos pos : new BlockPos[]{top, side, far}) set(w, pos, PEACH.generatedState(false));
		// One tick of top brings all three leaves to FLOWERS.
		tick(w, top, fixed(0, 0));
		for (BlockPos pos : new BlockPos[]{top, side, far}) assertEquals(FLOWERS, type(w, pos));
		set(w, side, get(w, side).func_177226_a(BlockFruitLeaves.TYPE, FRUITS));
		// far stays FLOWERS after its own tick even though its neighbour side already holds fruit.
		tick(w, far, fixed(0, 0));
		assertEquals(FLOWERS, type(w, far));
		// Ticking top spawns one peach, leaves all three at FRUITS, and marks only side as
		// FERTILE.
		tick(w, top, fixed(0, 0));
		assertEquals(1, items(w, Tree.PEACH.getFruitItem()));
		boolean[] fertile = {false, true, false};
		BlockPos[] all = {top, side, far};
		for (int i = 0; i < 3; i++) {
			assertEquals(FRUITS, type(w, all[i]));
			assertEquals(fertile[i], get(w, all[i]).func_177229_b(BlockPeachLeaves.FERTILE));
		}
		set(w, top, PEACH.generatedState(false));
		tick(w, top, fixed(0, 0));
		assertEquals(FLOWERS, type(w, side));
		assertEquals(3, items(w, Tree.PEACH.getFruitItem()));
	}

	@Test
	void bonemealOnPeachLeavesOnlyWhenPlaced() {
		World w = world();
		// Wild generated peach leaves reject bonemeal; the default placed state accepts it and
		// becomes FLOWERS.
		assertFalse(PEACH.func_176473_a(w, p(1, 64, 0), PEACH.generatedState(true), false));
		set(w, p(1, 64, 0), PEACH.func_176223_P());
		assertTrue(PEACH.func_176473_a(w, p(1, 64, 0), get(w, p(1, 64, 0)), false));
		PEACH.func_176474_b(w, w.field_73012_v, p(1, 64, 0), get(w, p(1, 64, 0)));
		assertEquals(FLOWERS, type(w, p(1, 64, 0)));
	}

	@Test
	void durianBudHangsAFlowerThatRipensAndFallsAsADurian() {
		World w = world();
		BlockPos bud = p(1, 64, 0), hang = p(1, 63, 0);
		set(w, bud, DUR.generatedState(true));
		set(w, p(1, 65, 0), DUR.generatedState(false));
		// Ticking the bud leaves it at DL and turns the generated leaf above into BUDDING.
		summerTick(w, bud, fixed(0, 0));
		assertEquals(DL, phase(w, bud));
		assertEquals(BUDDING, phase(w, p(1, 65, 0)));
		// Each summer tick of the hanging block advances one phase: HANGING_FLOWERS,
		// HANGING_SMALL, HANGING_FRUITS, then it turns into a single falling block.
		for (Object ph : new Object[]{HANGING_FLOWERS, HANGING_SMALL, HANGING_FRUITS}) {
			assertEquals(ph, phase(w, hang));
			summerTick(w, hang, fixed(0, 0));
		}
		assertTrue(w.func_175623_d(hang));
		assertEquals(1, falling(w));
		// The fruit falls from y=63 and lands on the block at y=55.
		assertEquals(FDPlants.DURIAN, get(w, p(1, 56, 0)).func_177230_c());
	}

	@Test
	void durianBudsNeedRoomAndFruitDropsEarlyOrNotAtAll() {
		World w = world();
		set(w, p(1, 69, 0), DUR.generatedState(true));
		set(w, p(1, 68, 0), Blocks.field_150346_d.func_176223_P());
		summerTick(w, p(1, 69, 0), fixed(0, 0));
		assertEquals(BUDDING, phase(w, p(1, 69, 0)));
		set(w, p(1, 66, 0), DUR.generatedState(true));
		set(w, p(1, 65, 0), DUR.generatedState(true));
		summerTick(w, p(1, 66, 0), fixed(0, 0));
		// A leaf below a bud becomes LEAF_FLOWERS.
		assertEquals(LEAF_FLOWERS, phase(w, p(1, 65, 0)));
		set(w, p(-1, 67, 0), dur(LEAF_FRUITS));
		set(w, p(-1, 66, 0), Blocks.field_150346_d.func_176223_P());
		// Ripe LEAF_FRUITS with a solid block under it does not change.
		summerTick(w, p(-1, 67, 0), fixed(0, 0));
		assertEquals(LEAF_FRUITS, phase(w, p(-1, 67, 0)));
		double drop = FDLConfig.fruitsDropChance;
		try {
			// With a drop chance of 0.5 and a 0 roll, both the small leaf fruit and the small
			// hanging fruit come down early; the old chance is restored in finally.
			FDLConfig.fruitsDropChance = 0.5;
			set(w, p(1, 62, 0), dur(LEAF_SMALL));
			summerTick(w, p(1, 62, 0), fixed(0, 0));
			set(w, p(2, 55, 0), Blocks.field_150346_d.func_176223_P());
			set(w, p(2, 62, 0), dur(HANGING_SMALL));
			summerTick(w, p(2, 62, 0), fixed(0, 0));
		} finally {
			FDLConfig.fruitsDropChance = drop;
		}
		assertEquals(DL, phase(w, p(1, 62, 0)));
		assertTrue(w.func_175623_d(p(2, 62, 0)));
		// Two falling blocks are counted; each lands on its own block at y=55.
		assertEquals(2, falling(w));
		assertEquals(FDPlants.DURIAN, get(w, p(1, 56, 0)).func_177230_c());
		assertEquals(FDPlants.DURIAN, get(w, p(2, 56, 0)).func_177230_c());
	}

	@Test
	void pickingARipeDurianDropsItOnTheServer() {
		World w = world();
		BlockPos pos = p(1, 64, 0);
		set(w, pos, dur(LEAF_SMALL));
		// Unripe LEAF_SMALL gives PASS; LEAF_FRUITS gives SUCCESS on both sides, but only with
		// field_72995_K false does it return to DL and drop one falling durian.
		assertEquals(EnumActionResult.PASS, click(w, pos, ItemStack.field_190927_a));
		set(w, pos, dur(LEAF_FRUITS));
		w.field_72995_K = true;
		assertEquals(EnumActionResult.SUCCESS, click(w, pos, ItemStack.field_190927_a));
		assertEquals(LEAF_FRUITS, phase(w, pos));
		w.field_72995_K = false;
		assertEquals(EnumActionResult.SUCCESS, click(w, pos, ItemStack.field_190927_a));
		assertEquals(DL, phase(w, pos));
		assertEquals(1, falling(w));
		assertEquals(FDPlants.DURIAN, get(w, p(1, 56, 0)).func_177230_c());
	}

	@Test
	void hangingDurianPartsVanishWithoutLeavesAbove() {
		World w = world();
		set(w, p(1, 64, 0), dur(DL));
		set(w, p(1, 63, 0), dur(HANGING_FRUITS));
		set(w, p(1, 67, 0), dur(DL));
		set(w, p(1, 66, 0), dur(LEAF_FRUITS));
		// Breaking the leaf above removes the hanging fruit below it, while LEAF_FRUITS under a
		// broken leaf stays; no entity of any kind appears.
		w.func_175655_b(p(1, 64, 0), true);
		w.func_175655_b(p(1, 67, 0), true);
		assertTrue(w.func_175623_d(p(1, 63, 0)));
		assertEquals(LEAF_FRUITS, phase(w, p(1, 66, 0)));
		assertTrue(w.field_72996_f.isEmpty());
	}

	@Test
	void durianLeavesDropOnlyRipeFruitAndShearOnlyLeafyPhases() {
		World w = world();
		// A 0 roll makes every world-level drop roll succeed, so exactly one durian item from the
		// ripe hanging part is the only entity spawned.
		w.field_73012_v = fixed(0, 0);
		set(w, p(1, 64, 0), dur(DL));
		set(w, p(1, 63, 0), dur(HANGING_FRUITS));
		w.func_175655_b(p(1, 63, 0), true);
		w.func_175655_b(p(1, 64, 0), true);
		assertEquals(1, items(w, durian()));
		assertEquals(1, w.field_72996_f.size());
		// Hanging phases refuse silk harvest and shearing, and shearing them returns an empty
		// list; leafy phases allow both.
		assertFalse(DUR.canSilkHarvest(w, p(0, 0, 0), dur(HANGING_SMALL), null));
		assertTrue(DUR.canSilkHarvest(w, p(0, 0, 0), dur(LEAF_SMALL), null));
		set(w, p(1, 63, 0), dur(HANGING_SMALL));
		assertFalse(DUR.isShearable(ItemStack.field_190927_a, w, p(1, 63, 0)));
		assertTrue(DUR.onSheared(ItemStack.field_190927_a, w, p(1, 63, 0), 0).isEmpty());
		// The hanging small fruit's box has a field_72338_b of 0.1875.
		assertEquals(0.1875D, DUR.func_185496_a(dur(HANGING_SMALL), w, p(1, 63, 0)).field_72338_b);
		set(w, p(1, 62, 0), dur(LEAF_SMALL));
		assertTrue(DUR.isShearable(ItemStack.field_190927_a, w, p(1, 62, 0)));
	}

	@Test
	void theDurianBlockIsTheDurianFruitAndFallsWhenPlaced() {
		// The registered durian item places FDPlants.DURIAN and is also the tree's fruit item.
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("fruits_delight_legacy:durian"));
		assertEquals(FDPlants.DURIAN, ((ItemBlock) item).func_179223_d());
		assertEquals(item, Tree.DURIAN.getFruitItem());
		World w = world();
		set(w, p(1, 70, 0), FDPlants.DURIAN.func_176223_P());
		// A tick of an unsupported durian block at y=70 drops it as one falling block that lands
		// at y=56.
		tick(w, p(1, 70, 0), fixed(0, 0));
		assertEquals(1, falling(w));
		assertTrue(w.func_175623_d(p(1, 70, 0)));
		assertEquals(FDPlants.DURIAN, get(w, p(1, 56, 0)).func_177230_c());
	}

	@Test
	void saplingTicksToStageOneThenIntoATree() {
		World w = world();
		BlockPos pos = p(5, 64, 5);
		set(w, pos.func_177977_b(), Blocks.field_150349_c.func_176223_P());
		set(w, pos, FDPlants.TREE_SAPLINGS.get(Tree.PEAR.getFruitType()).func_176223_P());
		// The first 0-roll tick only sets STAGE to 1; the second grows a pear tree with logs from
		// pos to pos+4 and wild generated leaves at pos+5.
		tick(w, pos, fixed(0, 0));
		assertEquals(1, get(w, pos).func_177229_b(BlockFruitSapling.STAGE).intValue());
		tick(w, pos, fixed(0, 0));
		assertEquals(Tree.PEAR.getLogState(), get(w, pos));
		assertEquals(Tree.PEAR.getLogState(), get(w, pos.func_177981_b(4)));
		assertEquals(PEAR.generatedState(true), get(w, pos.func_177981_b(5)));
	}

	@Test
	void saplingNeedsLightRollRoomAndNoDenial() {
		World w = world();
		BlockPos pos = p(5, 64, 5);
		BlockFruitSapling sap = FDPlants.TREE_SAPLINGS.get(Tree.PEAR.getFruitType());
		set(w, pos.func_177977_b(), Blocks.field_150349_c.func_176223_P());
		set(w, pos, sap.func_176223_P());
		// Sky light 8 above the sapling blocks growth; at 9 a nextInt of 1 also blocks it, so the
		// sapling state is unchanged.
		w.func_175653_a(EnumSkyBlock.SKY, pos.func_177984_a(), 8);
		tick(w, pos, fixed(0, 0));
		w.func_175653_a(EnumSkyBlock.SKY, pos.func_177984_a(), 9);
		tick(w, pos, fixed(0, 1));
		assertEquals(sap.func_176223_P(), get(w, pos));
		// The growth check passes at 0.44 and fails at 0.45, so its threshold lies between them.
		w.field_73012_v = fixed(0.44, 0);
		assertTrue(sap.func_180670_a(w, w.field_73012_v, pos, get(w, pos)));
		w.field_73012_v = fixed(0.45, 0);
		assertFalse(sap.func_180670_a(w, w.field_73012_v, pos, get(w, pos)));
		// The first bonemeal only reaches stage 1, which the next two attempts start from.
		sap.func_176474_b(w, fixed(0, 0), pos, get(w, pos));
		IBlockState stage1 = get(w, pos);
		// With the event denied, growth does not happen and the state is unchanged.
		deny = true;
		try {
			sap.func_176474_b(w, fixed(0, 0), pos, stage1);
		} finally {
			deny = false;
		}
		assertEquals(stage1, get(w, pos));
		set(w, pos.func_177981_b(6), Blocks.field_150346_d.func_176223_P());
		sap.func_176474_b(w, fixed(0, 0), pos, stage1);
		assertEquals(stage1, get(w, pos));
		assertTrue(w.func_175623_d(pos.func_177984_a()));
	}
}
