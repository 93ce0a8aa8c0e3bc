/*
 * Tests the mod's fruit bushes, hamimelon stems and melons, double lemon trees, pineapple plants,
 * knife-cut grass and potted saplings, each in a fresh World. Randomness is pinned by R, which
 * world(i, f) installs as the world's random, so every tick, bonemeal and drop roll takes fixed
 * values; inSeason swaps the static SereneSeasons.season for the duration of one call. Blocks are
 * ticked by calling their func_180650_b directly, used through PlayerInteractionManager, and
 * broken with drops. dropped then collects the item entities, clears them and renders them as a
 * sorted name-to-count string, so each assert sees only what the last step produced.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.util.EnumActionResult.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import launcher.Launcher;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sereneseasons.SereneSeasons;
import sereneseasons.SereneSeasons.Season;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;

class PlantTest {
	/**
	 * P sits at y 1, so DOWN at y 0 can hold the soil and UP can hold a double plant's upper half.
	 */
	static final BlockPos P = new BlockPos(0, 1, 0), DOWN = P.func_177977_b(), UP = P.func_177984_a();
	static IBlockState GRASS, LOG, SAND, POT;

	@BeforeAll
	static void load() {
		Launcher.load();
		GRASS = Blocks.field_150349_c.func_176223_P();
		LOG = Blocks.field_150364_r.func_176223_P();
		SAND = Blocks.field_150354_m.func_176223_P();
		POT = Blocks.field_150457_bL.func_176223_P();
	}

	@Test
	void matureBushIsPickedForBerriesAndGoesBackToAgeTwo() {
		// R(1, 0.5F): every nextInt returns 1 whenever its bound allows it, and every nextFloat
		// returns 0.5.
		World w = world(1, 0.5F);
		set(w, DOWN, GRASS);
		set(w, P, FDPlants.BLUEBERRY_BUSH.getMatureState());
		EntityPlayer pl = new EntityPlayer(w);
		// Picking a mature blueberry bush drops two berries and sets the bush back to age 2; a
		// second use at age 2 passes with no drops.
		assertEquals(SUCCESS, use(w, pl, P));
		assertEquals("{blueberry=2}", dropped(w));
		assertEquals(2, age(w, P));
		assertEquals(PASS, use(w, pl, P));
		assertEquals("{}", dropped(w));
	}

	@Test
	void bushDropsItselfByShapeAndAgeAndFruitByFortune() {
		// With 9, every nextInt returns its bound minus one, which is the highest result for any
		// bound up to 10.
		World w = world(9, 0.5F);
		BlockFruitBush blue = FDPlants.BLUEBERRY_BUSH, cran = FDPlants.CRANBERRY_BUSH;
		set(w, DOWN, GRASS);
		// A broken mature blueberry bush gives a berry and itself, a mature cranberry bush gives
		// only a berry, and a blueberry bush at age 1 gives nothing.
		assertEquals("{blueberry=1, blueberry_bush=1}", broken(w, blue.getMatureState()));
		assertEquals("{cranberry=1}", broken(w, cran.getMatureState()));
		assertEquals("{}", broken(w, blue.getPlantedState().func_177226_a(BlockAgeFourPlant.AGE, 1)));
		NonNullList<ItemStack> d = NonNullList.func_191196_a();
		// Calling getDrops directly with fortune 2 raises the berry count to 3.
		blue.getDrops(d, w, P, blue.getMatureState(), 2);
		assertEquals("{blueberry=3, blueberry_bush=1}", names(d));
		// The planted blueberry state has a box top of 0.625, and the cranberry default state
		// reaches the full 1.0.
		assertEquals(0.625D, blue.func_185496_a(blue.getPlantedState(), w, P).field_72337_e);
		assertEquals(1.0D, cran.func_185496_a(cran.func_176223_P(), w, P).field_72337_e);
	}

	@Test
	void bushAgesOnLuckyLitTicksAndBonemealUntilMature() {
		World w = world(0, 0F);
		BlockFruitBush blue = FDPlants.BLUEBERRY_BUSH;
		set(w, DOWN, GRASS);
		set(w, P, blue.getPlantedState());
		// With every roll at 0, a spring tick moves the planted bush to age 1.
		inSeason(Season.SPRING, () -> tick(w, P));
		assertEquals(1, age(w, P));
		// A roll of 1, and then a roll of 0 with sky light 8 set at UP, both leave the bush at age
		// 1, so neither tick grows it.
		w.field_73012_v = new R(1, 0F);
		tick(w, P);
		w.field_73012_v = new R(0, 0F);
		w.func_175653_a(EnumSkyBlock.SKY, UP, 8);
		tick(w, P);
		assertEquals(1, age(w, P));
		// func_176474_b then adds one age, and func_176473_a keeps accepting until the mature
		// state.
		blue.func_176474_b(w, w.field_73012_v, P, get(w, P));
		assertEquals(2, age(w, P));
		assertTrue(blue.func_176473_a(w, P, get(w, P), false));
		assertFalse(blue.func_176473_a(w, P, blue.getMatureState(), false));
	}

	@Test
	void bushWithoutSoilBreaksOnTickInsteadOfGrowing() {
		World w = world(0, 0.5F);
		set(w, DOWN, LOG);
		set(w, P, FDPlants.BLUEBERRY_BUSH.func_176223_P());
		// On a log, the tick removes the bush and drops it as an item instead of growing it.
		tick(w, P);
		assertTrue(w.func_175623_d(P));
		assertEquals("{blueberry_bush=1}", dropped(w));
	}

	@Test
	void berryPlantsAnAgeZeroBushOnSoilOnly() {
		World w = world(0, 0F);
		BlockPos log = new BlockPos(3, 0, 0);
		set(w, DOWN, GRASS);
		set(w, log, LOG);
		EntityPlayer pl = holding(w, FruitType.BLUEBERRY.getFruit(), 2);
		// Using berries on the grass top plants the planted state at P. On the log the use fails
		// and nothing appears above it, so only the first use takes a berry.
		assertEquals(SUCCESS, use(w, pl, DOWN));
		assertEquals(FDPlants.BLUEBERRY_BUSH.getPlantedState(), get(w, P));
		assertEquals(FAIL, use(w, pl, log));
		assertTrue(w.func_175623_d(log.func_177984_a()));
		assertEquals(1, pl.func_184614_ca().func_190916_E());
	}

	@Test
	void stemGrowsInSummerThenSetsHamimelonAndAttaches() {
		World w = world(0, 0F);
		farm(w, 0);
		set(w, P, stem(6));
		// Spring ticks leave stem 6; summer ticks grow it to 7, then set a hamimelon at
		// func_177978_c and replace the stem with an attached stem facing NORTH.
		inSeason(Season.SPRING, () -> tick(w, P));
		assertEquals(stem(6), get(w, P));
		inSeason(Season.SUMMER, () -> tick(w, P));
		assertEquals(stem(7), get(w, P));
		inSeason(Season.SUMMER, () -> tick(w, P));
		assertEquals(FDPlants.HAMIMELON, get(w, P.func_177978_c()).func_177230_c());
		assertEquals(attached(EnumFacing.NORTH), get(w, P));
	}

	@Test
	void stemOddsRiseWithMoistSoilAndHalveWhenCrowded() {
		World w = world(1, 0F);
		// Kept as R so the asserts can read bound, the last bound passed to nextInt during the
		// tick just before.
		R r = (R) w.field_73012_v;
		farm(w, 0);
		set(w, P, stem(0));
		tick(w, P);
		assertEquals(7, r.bound); // 1 + 1 + 8/4 = 4: 1 in (int)(25/4)+1
		farm(w, 7);
		tick(w, P);
		assertEquals(3, r.bound); // 10: 1 in 3
		set(w, new BlockPos(1, 1, 1), stem(0));
		// Ticked after a second stem is set at the diagonal (1, 1, 1).
		tick(w, P);
		assertEquals(6, r.bound); // halved to 5: 1 in 6
	}

	@Test
	void bonemealAddsTwoToFiveStemAgesCappedAtSeven() {
		World w = world(3, 0F);
		BlockHamimelonStem s = FDPlants.HAMIMELON_STEM;
		farm(w, 0);
		set(w, P, stem(1));
		// With rolls pinned at 3, one application takes the stem from 1 to 6, a gain of 5; the
		// next one, from 6, stops at 7, where func_176473_a turns false.
		s.func_176474_b(w, w.field_73012_v, P, get(w, P));
		assertEquals(stem(6), get(w, P));
		assertTrue(s.func_176473_a(w, P, get(w, P), false));
		s.func_176474_b(w, w.field_73012_v, P, get(w, P));
		assertEquals(stem(7), get(w, P));
		assertFalse(s.func_176473_a(w, P, get(w, P), false));
	}

	@Test
	void stemDropsSeedsOnRollsWithinAgeAndPicksSeeds() {
		// Here nextInt gives min(6, bound - 1) and the float is 0.5, so a broken stem at age 6
		// gives three seeds and one at age 5 gives none; func_185473_a yields seeds even for stem
		// 0.
		World w = world(6, 0.5F);
		BlockHamimelonStem s = FDPlants.HAMIMELON_STEM;
		farm(w, 0);
		assertEquals("{hamimelon_seeds=3}", broken(w, stem(6)));
		assertEquals("{}", broken(w, stem(5)));
		assertEquals(FDItems.HAMIMELON_SEEDS, s.func_185473_a(w, P, stem(0)).func_77973_b());
		assertEquals(0.5D, s.func_185496_a(stem(3), w, P).field_72337_e);
	}

	@Test
	void attachedStemDropsLikeGrownStemAndRevertsWhenItsMelonGoes() {
		World w = world(0, 0.5F);
		farm(w, 0);
		set(w, P.func_177974_f(), FDPlants.HAMIMELON.func_176223_P());
		// A broken attached stem gives the same three seeds as stem 6. Removing the melon east of
		// an attached stem turns that stem back into stem 7.
		assertEquals("{hamimelon_seeds=3}", broken(w, attached(EnumFacing.EAST)));
		set(w, P, attached(EnumFacing.EAST));
		w.func_175698_g(P.func_177974_f());
		assertEquals(stem(7), get(w, P));
	}

	@Test
	void hamimelonBreaksIntoSlicesAndEndermenCarryIt() {
		World w = world(4, 0.5F);
		// With rolls at 4 and 0.5, a broken hamimelon gives 7 slices.
		assertEquals("{hamimelon_slice=7}", broken(w, FDPlants.HAMIMELON.func_176223_P()));
		assertTrue(EntityEnderman.getCarriable(FDPlants.HAMIMELON));
	}

	@Test
	void hamimelonSeedsPlantAStemOnFarmlandOnly() {
		World w = world(0, 0F);
		BlockPos grass = new BlockPos(3, 0, 0);
		farm(w, 0);
		set(w, grass, GRASS);
		EntityPlayer pl = holding(w, FDItems.HAMIMELON_SEEDS, 2);
		// The seeds fail on grass but succeed on the farmland top, planting stem 0 and using one
		// seed.
		assertEquals(FAIL, use(w, pl, grass));
		assertEquals(SUCCESS, use(w, pl, DOWN));
		assertEquals(stem(0), get(w, P));
		assertEquals(1, pl.func_184614_ca().func_190916_E());
	}

	@Test
	void lemonSeedsPlantTwoHalvesThatGrowTogetherInSummer() {
		World w = world(0, 0.5F);
		BlockDoubleFruitBush t = FDPlants.LEMON_TREE;
		set(w, DOWN, GRASS);
		// One lemon seed fills both P and UP, with the upper half marked Half.UPPER.
		assertEquals(SUCCESS, use(w, holding(w, FDItems.LEMON_SEEDS, 1), DOWN));
		assertEquals(t.getPlantedState(), get(w, P));
		assertEquals(t.getPlantedState().func_177226_a(BlockDoubleFruitBush.HALF, BlockDoubleFruitBush.Half.UPPER), get(w, UP));
		// Ticking both halves in summer ages both to 1. func_176474_b on the upper half alone
		// moves both halves to 2 and adds nothing above UP.
		inSeason(Season.SUMMER, () -> { tick(w, UP); tick(w, P); });
		assertEquals(1, age(w, P));
		assertEquals(1, age(w, UP));
		t.func_176474_b(w, w.field_73012_v, UP, get(w, UP));
		assertEquals(2, age(w, P));
		assertEquals(2, age(w, UP));
		assertTrue(w.func_175623_d(UP.func_177984_a()));
	}

	@Test
	void matureLemonTreeIsPickedFromItsTopAndBreaksWholeForOneItem() {
		World w = world(0, 0.5F);
		set(w, DOWN, GRASS);
		// placeMature puts down both halves; picking from UP gives one lemon and resets both
		// halves to age 2.
		FDPlants.LEMON_TREE.placeMature(w, P, 3);
		assertEquals(SUCCESS, use(w, new EntityPlayer(w), UP));
		assertEquals("{lemon=1}", dropped(w));
		assertEquals(2, age(w, P));
		assertEquals(2, age(w, UP));
		// Breaking only UP also clears P and drops a single lemon_tree item for the pair.
		w.func_175655_b(UP, true);
		assertTrue(w.func_175623_d(P));
		assertEquals("{lemon_tree=1}", dropped(w));
	}

	@Test
	void pineappleCropGrowsInSummerAndIsPickedForAWholePineapple() {
		World w = world(0, 0.5F);
		BlockPineapplePlant c = FDPlants.PINEAPPLE;
		set(w, DOWN, SAND);
		EntityPlayer pl = holding(w, FDItems.PINEAPPLE_SAPLING, 1);
		assertEquals(SUCCESS, use(w, pl, DOWN));
		assertEquals(c.func_176223_P(), get(w, P));
		// A sapling used on sand plants the default state, which a summer tick ages to 1. Picking
		// the mature state drops one pineapple and leaves it at age 2, and breaking it while
		// mature drops both the fruit and the sapling.
		inSeason(Season.SUMMER, () -> tick(w, P));
		assertEquals(1, age(w, P));
		set(w, P, c.getMatureState());
		assertEquals(SUCCESS, use(w, pl, P));
		assertEquals("{pineapple=1}", dropped(w));
		assertEquals(2, age(w, P));
		assertEquals("{pineapple=1, pineapple_sapling=1}", broken(w, c.getMatureState()));
	}

	@Test
	void pineappleSaplingPlantsAndStaysOnPineappleSoilOnly() {
		World w = world(0, 0F);
		IBlockState[] soils = {SAND, SAND.func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND),
			Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.COARSE_DIRT),
			GRASS, Blocks.field_150346_d.func_176223_P()};
		String got = "";
		for (IBlockState soil : soils) {
			// Each soil goes at x = 3 × the number of results so far, so each soil gets its own
			// column at x 0, 3, 6, 9 and 12. The expected "yyynn" accepts sand, red sand and
			// coarse dirt and refuses grass and plain dirt.
			BlockPos p = new BlockPos(3 * got.length(), 0, 0);
			set(w, p, soil);
			got += use(w, holding(w, FDItems.PINEAPPLE_SAPLING, 1), p) == SUCCESS ? "y" : "n";
		}
		assertEquals("yyynn", got);
		set(w, DOWN, GRASS);
		set(w, P, FDPlants.PINEAPPLE.func_176223_P());
		// A pineapple already standing on grass is removed by its first tick.
		tick(w, P);
		assertTrue(w.func_175623_d(P));
	}

	@Test
	void wildPineapplePlacesAndStaysOnPineappleSoilOnlyAndBreaksIntoAPineapple() {
		World w = world(0, 0.5F);
		Item wild = Item.func_150898_a(FDPlants.WILD_PINEAPPLE);
		set(w, DOWN, GRASS);
		assertEquals(FAIL, use(w, holding(w, wild, 1), DOWN));
		set(w, DOWN, SAND);
		assertEquals(SUCCESS, use(w, holding(w, wild, 1), DOWN));
		// After one tick on sand the wild pineapple is still there, and breaking it gives one
		// pineapple.
		tick(w, P);
		assertEquals("{pineapple=1}", broken(w, get(w, P)));
		set(w, P, FDPlants.WILD_PINEAPPLE.func_176223_P());
		set(w, DOWN, GRASS);
		// Replacing the sand under it with grass removes it at once, without a tick, and drops one
		// pineapple.
		assertTrue(w.func_175623_d(P));
		assertEquals("{pineapple=1}", dropped(w));
	}

	@Test
	void placedBushItemsBreakBackIntoTheirItems() {
		World w = world(0, 0.5F);
		set(w, DOWN, GRASS);
		// The lemon tree item placed on grass breaks from its top half into one lemon_tree.
		use(w, holding(w, Item.func_150898_a(FDPlants.LEMON_TREE), 1), DOWN);
		w.func_175655_b(UP, true);
		assertEquals("{lemon_tree=1}", dropped(w));
		use(w, holding(w, Item.func_150898_a(FDPlants.BLUEBERRY_BUSH), 1), DOWN);
		assertEquals("{blueberry_bush=1}", broken(w, get(w, P)));
	}

	@Test
	void knifeCutGrassGivesASweetberryThirtyPercentOfTheTime() {
		assertTrue(FDItems.usesLocalFruit(FruitType.SWEETBERRY));
		World w = new World();
		// With the iron knife, a float of 0.29 yields a sweetberry from fern and from double tall
		// grass, while 0.3 does not, so the cut-off lies between the two. Plain tall grass, an
		// empty-handed player and a break with no player give nothing.
		EntityPlayer knife = holding(w, ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight:iron_knife")), 1);
		IBlockState fern = Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.FERN);
		IBlockState tall = Blocks.field_150398_cm.func_176223_P().func_177226_a(BlockDoublePlant.field_176493_a, BlockDoublePlant.EnumPlantType.GRASS);
		assertEquals("{sweetberry=1}", harvest(0.29F, fern, knife));
		assertEquals("{sweetberry=1}", harvest(0.29F, tall, knife));
		assertEquals("{}", harvest(0.3F, fern, knife));
		assertEquals("{}", harvest(0.29F, Blocks.field_150329_H.func_176223_P(), knife));
		assertEquals("{}", harvest(0.29F, fern, new EntityPlayer(w)));
		assertEquals("{}", harvest(0.29F, fern, null));
	}

	@Test
	void fruitSaplingGoesIntoAnEmptyFlowerPot() {
		World w = world(0, 0F);
		Item pear = Item.func_150898_a(FDPlants.TREE_SAPLINGS.get(FruitType.PEAR));
		EntityPlayer pl = holding(w, pear, 2);
		// Three pots stand on logs: the one at P is empty, full already holds a pear sapling set
		// through func_190614_a, and creative is empty for a player with field_75098_d set.
		BlockPos full = P.func_177976_e(), creative = P.func_177974_f();
		for (BlockPos p : new BlockPos[] {P, full, creative}) {
			set(w, p.func_177977_b(), LOG);
			set(w, p, POT);
		}
		((TileEntityFlowerPot) w.func_175625_s(full)).func_190614_a(new ItemStack(pear));
		assertEquals(SUCCESS, use(w, pl, P));
		assertEquals(FDPlants.POTTED_SAPLINGS.get(FruitType.PEAR), get(w, P).func_177230_c());
		assertEquals(1, pl.func_184614_ca().func_190916_E());
		// The already filled pot keeps its plain POT state.
		use(w, pl, full);
		assertEquals(POT, get(w, full));
		pl.field_71075_bZ.field_75098_d = true;
		// The creative use still pots the sapling but leaves the stack at 1.
		assertEquals(SUCCESS, use(w, pl, creative));
		assertEquals(FDPlants.POTTED_SAPLINGS.get(FruitType.PEAR), get(w, creative).func_177230_c());
		assertEquals(1, pl.func_184614_ca().func_190916_E());
	}

	@Test
	void pottedSaplingGivesBackItsSaplingAndBreaksWithoutSupport() {
		World w = world(0, 0.5F);
		BlockPottedFruitSapling b = FDPlants.POTTED_SAPLINGS.get(FruitType.PEAR);
		IBlockState potted = b.func_176223_P();
		Item pear = Item.func_150898_a(FDPlants.TREE_SAPLINGS.get(FruitType.PEAR));
		set(w, DOWN, LOG);
		set(w, P, potted);
		// Using the potted sapling while holding a sapling returns false; an empty hand gets
		// SUCCESS, the plain POT state back and the sapling in the inventory.
		assertFalse(b.func_180639_a(w, P, potted, holding(w, pear, 1), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		EntityPlayer pl = new EntityPlayer(w);
		assertEquals(SUCCESS, use(w, pl, P));
		assertEquals(POT, get(w, P));
		assertEquals("{pear_sapling=1}", names(pl.field_71071_by.field_70462_a));
		set(w, P, potted);
		// Removing the log under it breaks the block into a flower pot and the sapling.
		w.func_175698_g(DOWN);
		assertTrue(w.func_175623_d(P));
		assertEquals("{flower_pot=1, pear_sapling=1}", dropped(w));
		assertEquals(pear, b.func_185473_a(w, P, potted).func_77973_b());
		assertEquals(EnumPushReaction.DESTROY, b.func_149656_h(potted));
	}

	/**
	 * A fixed Random: nextInt(b) records b in bound and returns i clamped to at most b - 1, and
	 * nextFloat always returns f. Methods that are not overridden keep their normal behaviour.
	 */
	static final class R extends Random {
		final int i;
		final float f;
		int bound;

		R(int i, float f) { this.i = i; this.f = f; }

		@Override
		public int nextInt(int b) { bound = b; return Math.min(i, b - 1); }

		@Override
		public float nextFloat() { return f; }
	}

	private static World world(int i, float f) {
		World w = new World();
		w.field_73012_v = new R(i, f);
		return w;
	}

	/**
	 * season is static, shared state, so the finally block restores it even when an assertion
	 * inside the runnable throws.
	 */
	private static void inSeason(Season s, Runnable r) {
		Season old = SereneSeasons.season;
		SereneSeasons.season = s;
		try { r.run(); } finally { SereneSeasons.season = old; }
	}

	private static void set(World w, BlockPos p, IBlockState s) { w.func_180501_a(p, s, 3); }

	private static IBlockState get(World w, BlockPos p) { return w.func_180495_p(p); }

	private static int age(World w, BlockPos p) { return get(w, p).func_177229_b(BlockAgeFourPlant.AGE); }

	private static IBlockState stem(int age) {
		return FDPlants.HAMIMELON_STEM.func_176223_P().func_177226_a(BlockHamimelonStem.AGE, age);
	}

	private static IBlockState attached(EnumFacing f) {
		return FDPlants.ATTACHED_HAMIMELON_STEM.func_176223_P().func_177226_a(BlockAttachedHamimelonStem.FACING, f);
	}

	private static void farm(World w, int moisture) {
		for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++)
			set(w, new BlockPos(x, 0, z), Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, moisture));
	}

	private static void tick(World w, BlockPos p) {
		IBlockState s = get(w, p);
		// Passes the world's own random, so R decides every roll in the tick.
		s.func_177230_c().func_180650_b(w, p, s, w.field_73012_v);
	}

	private static EntityPlayer holding(World w, Item item, int n) {
		EntityPlayer pl = new EntityPlayer(w);
		pl.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item, n));
		return pl;
	}

	/**
	 * Uses the held stack on the top face of p with a hit at (0.5, 1, 0.5), so planting tests aim
	 * at the soil below the spot where the plant should appear.
	 */
	private static EnumActionResult use(World w, EntityPlayer pl, BlockPos p) {
		return new PlayerInteractionManager(w).func_187251_a(pl, w, pl.func_184614_ca(), EnumHand.MAIN_HAND, p, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	private static String broken(World w, IBlockState s) {
		set(w, P, s);
		// Breaks with the drop flag set to true; dropped then reports, and clears, only the items
		// from this break.
		w.func_175655_b(P, true);
		return dropped(w);
	}

	private static String harvest(float roll, IBlockState s, EntityPlayer pl) {
		World w = world(0, roll);
		// Places with flag 2 rather than the 3 that set uses. A null player means a plain world
		// break; otherwise the block is broken as that player through func_180237_b.
		w.func_180501_a(P, s, 2);
		if (pl == null) w.func_175655_b(P, true);
		else new PlayerInteractionManager(w).func_180237_b(pl, w, P);
		return dropped(w);
	}

	private static String dropped(World w) {
		List<ItemStack> d = new ArrayList<>();
		// Keeps only EntityItem entities, then clears the whole list, so each call sees only the
		// drops made since the previous call.
		for (Entity e : w.field_72996_f) if (e instanceof EntityItem) d.add(((EntityItem) e).func_92059_d());
		w.field_72996_f.clear();
		return names(d);
	}

	private static String names(List<ItemStack> stacks) {
		Map<String, Integer> m = new TreeMap<>();
		// The TreeMap orders entries by registry path and merge sums the counts for the same item,
		// so a result such as "{blueberry=1, blueberry_bush=1}" does not depend on spawn order;
		// empty stacks are skipped.
		for (ItemStack s : stacks)
			if (!s.func_190926_b()) m.merge(s.func_77973_b().getRegistryName().func_110623_a(), s.func_190916_E(), Integer::sum);
		return m.toString();
	}
}
