/*
 * Checks the mod's cauldron chain, starting from a vanilla cauldron at POS. Fruit, slices and
 * jellies fill it, heat from the block below plus an ingredient turns fruit into jelly and jelly
 * into jello, and bottles or bowls empty it again. Each case builds its own World through world(),
 * which can put a heat block under POS, then uses a held item on the cauldron's top face or feeds
 * it through a dispenser behaviour. Results are checked with assertSame on block states and by
 * counting item stacks in the player's inventory. FDLConfig.enableCauldronRecipes is static and
 * shared, so the one test that turns it off restores it in a finally block.
 */
package xy177.fruitsdelightlegacy.common.block;

import static org.junit.jupiter.api.Assertions.*;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;
import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

class CauldronTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final FruitType L = FruitType.LEMON;

	@BeforeAll
	static void load() { Launcher.load(); }

	/**
	 * A null heat leaves the block under POS untouched; otherwise that block's default state goes
	 * there.
	 */
	static World world(IBlockState cauldron, Block heat) {
		World w = new World();
		w.func_180501_a(POS, cauldron, 3);
		if (heat != null) w.func_180501_a(POS.func_177977_b(), heat.func_176223_P(), 3);
		return w;
	}

	static IBlockState water(int level) {
		return Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, level);
	}

	/**
	 * The mod's cauldron levels used here step by 4: one and two jellies give 4 and 8, and three
	 * jellies or three fruit give 12.
	 */
	static IBlockState level(Block b, int level) { return b.func_176223_P().func_177226_a(BlockFDCauldron.LEVEL, level); }

	/**
	 * Puts the player at (0.5, 64, 2.5) with count items of held in the main hand.
	 */
	static EntityPlayer player(World w, Item held, int count) {
		EntityPlayer p = new EntityPlayer(w);
		p.func_70107_b(0.5, 64, 2.5);
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(held, count));
		return p;
	}

	static EnumActionResult click(World w, EntityPlayer p) {
		return new PlayerInteractionManager(w).func_187251_a(p, w, p.func_184614_ca(), EnumHand.MAIN_HAND, POS, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	/**
	 * Sums the stack sizes over every slot of field_70462_a, so an item split across slots is
	 * fully counted.
	 */
	static int count(EntityPlayer p, Item item) {
		int n = 0;
		for (ItemStack s : p.field_71071_by.field_70462_a) if (s.func_77973_b() == item) n += s.func_190916_E();
		return n;
	}

	@Test
	void lemonSliceTurnsAFullWaterCauldronIntoLemonade() {
		Item slice = FDItems.FOODS.get(FDFood.LEMON_SLICE);
		World w = world(water(3), null);
		EntityPlayer p = player(w, slice, 2);
		// One slice turns full water into the default LEMONADE_CAULDRON state and consumes one of
		// the two slices.
		assertEquals(EnumActionResult.SUCCESS, click(w, p));
		assertSame(FDBlocks.LEMONADE_CAULDRON.func_176223_P(), w.func_180495_p(POS));
		assertEquals(1, count(p, slice));
		w = world(water(3), null);
		p = player(w, slice, 2);
		// With field_75098_d set, the same use leaves both slices.
		p.field_71075_bZ.field_75098_d = true;
		click(w, p);
		assertEquals(2, count(p, slice));
		// Water at level 2 is not full, so the slice does nothing.
		w = world(water(2), null);
		click(w, player(w, slice, 2));
		assertSame(water(2), w.func_180495_p(POS));
		// With the config off, even full water stays water.
		FDLConfig.enableCauldronRecipes = false;
		try {
			w = world(water(3), null);
			click(w, player(w, slice, 2));
			assertSame(water(3), w.func_180495_p(POS));
		} finally {
			FDLConfig.enableCauldronRecipes = true;
		}
	}

	@Test
	void jelliesFillAFruitCauldronByThirdsAndGiveBottlesBack() {
		World w = world(water(3), null);
		EntityPlayer p = player(w, FDItems.JELLIES.get(L), 3);
		// The first jelly turns full water into a lemon cauldron at 4 and the second raises it to
		// 8; each one gives back a field_151069_bo, making 2.
		click(w, p);
		assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 4), w.func_180495_p(POS));
		click(w, p);
		assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 8), w.func_180495_p(POS));
		assertEquals(2, count(p, Items.field_151069_bo));
		// A pear jelly used on a lemon cauldron is refused, and the level stays at 8.
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(FDItems.JELLIES.get(FruitType.PEAR)));
		click(w, p);
		assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 8), w.func_180495_p(POS));
	}

	@Test
	void dispenserFeedsCauldronsAndThrowsOutWhatTheyRefuse() {
		World w = world(water(3), null);
		BlockPos at = POS.func_177978_c();
		IBlockState dispenser = Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.SOUTH);
		// A minimal IBlockSource: a dispenser at POS.func_177978_c() facing SOUTH, in the same
		// World w.
		IBlockSource source = new IBlockSource() {
			public BlockPos func_180699_d() { return at; }
			public IBlockState func_189992_e() { return dispenser; }
			public World func_82618_k() { return w; }
		};
		ItemStack jellies = new ItemStack(FDItems.JELLIES.get(L), 3);
		for (int i = 1; i <= 2; i++) {
			// Takes the behaviour registered for the item in field_149943_a and dispenses from the
			// stack. Each of the two rounds must add 4 levels, take one jelly and spawn one bottle
			// entity at index i - 1 whose block position is POS.
			BlockDispenser.field_149943_a.func_82594_a(jellies.func_77973_b()).func_82482_a(source, jellies);
			assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 4 * i), w.func_180495_p(POS));
			assertEquals(3 - i, jellies.func_190916_E());
			EntityItem bottle = (EntityItem) w.field_72996_f.get(i - 1);
			assertSame(Items.field_151069_bo, bottle.func_92059_d().func_77973_b());
			assertEquals(POS, new BlockPos(bottle.field_70165_t, bottle.field_70163_u, bottle.field_70161_v));
		}
		// A refused pear jelly is still taken from the stack (2 to 1) and reappears as an entity
		// at index 2, after the two bottles.
		ItemStack pear = new ItemStack(FDItems.JELLIES.get(FruitType.PEAR), 2);
		BlockDispenser.field_149943_a.func_82594_a(pear.func_77973_b()).func_82482_a(source, pear);
		assertEquals(1, pear.func_190916_E());
		assertSame(pear.func_77973_b(), ((EntityItem) w.field_72996_f.get(2)).func_92059_d().func_77973_b());
	}

	@Test
	void heatedLemonadeTakesAWholeCauldronOfFruit() {
		Item lemon = L.getFruit();
		World cold = world(FDBlocks.LEMONADE_CAULDRON.func_176223_P(), null);
		// Three lemons on an unheated lemonade cauldron do nothing.
		click(cold, player(cold, lemon, 3));
		World w = world(FDBlocks.LEMONADE_CAULDRON.func_176223_P(), ModBlocks.STOVE);
		EntityPlayer p = player(w, lemon, 2);
		// With ModBlocks.STOVE below, two lemons are not enough. Growing the held stack to three
		// with func_190917_f(1) turns the cauldron into a fruit cauldron at 12 and uses all three
		// lemons.
		click(w, p);
		assertSame(FDBlocks.LEMONADE_CAULDRON.func_176223_P(), cold.func_180495_p(POS));
		assertSame(FDBlocks.LEMONADE_CAULDRON.func_176223_P(), w.func_180495_p(POS));
		p.func_184614_ca().func_190917_f(1);
		click(w, p);
		assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 12), w.func_180495_p(POS));
		assertEquals(0, count(p, lemon));
	}

	@Test
	void heatedFullFruitCauldronPlusSugarMakesJelly() {
		// A freshly built Block of Material.field_151587_i under the cauldron counts as heat in
		// this test.
		Block lava = new Block(Material.field_151587_i);
		World w = world(level(FDBlocks.FRUIT_CAULDRONS.get(L), 8), lava);
		// At level 8 the sugar is refused; only a full 12 turns into a jelly cauldron at 12 and
		// consumes the sugar.
		click(w, player(w, Items.field_151102_aT, 1));
		assertSame(level(FDBlocks.FRUIT_CAULDRONS.get(L), 8), w.func_180495_p(POS));
		w = world(level(FDBlocks.FRUIT_CAULDRONS.get(L), 12), lava);
		EntityPlayer p = player(w, Items.field_151102_aT, 1);
		click(w, p);
		assertSame(level(FDBlocks.JELLY_CAULDRONS.get(L), 12), w.func_180495_p(POS));
		assertEquals(0, count(p, Items.field_151102_aT));
	}

	@Test
	void heatedJellyPlusSlimeBallMakesJelloOfTheSameLevel() {
		// Unheated, field_151123_aH leaves the jelly at 8; with a Block of Material.field_151581_o
		// below, the same use makes jello at the same level.
		World cold = world(level(FDBlocks.JELLY_CAULDRONS.get(L), 8), null);
		click(cold, player(cold, Items.field_151123_aH, 1));
		assertSame(level(FDBlocks.JELLY_CAULDRONS.get(L), 8), cold.func_180495_p(POS));
		World w = world(level(FDBlocks.JELLY_CAULDRONS.get(L), 8), new Block(Material.field_151581_o));
		click(w, player(w, Items.field_151123_aH, 1));
		assertSame(level(FDBlocks.JELLO_CAULDRONS.get(L), 8), w.func_180495_p(POS));
	}

	/**
	 * Starts from the full block's default state and four tools. Three uses empty it back to the
	 * vanilla cauldron's default state and give three products. The fourth use on the now plain
	 * cauldron must not take a tool, so one tool is left.
	 */
	static void emptyByThirds(Block full, Item tool, Item product) {
		World w = world(full.func_176223_P(), null);
		EntityPlayer p = player(w, tool, 4);
		for (int i = 0; i < 4; i++) click(w, p);
		assertSame(Blocks.field_150383_bp.func_176223_P(), w.func_180495_p(POS));
		assertEquals(3, count(p, product));
		assertEquals(1, count(p, tool));
	}

	@Test
	void bottlesTakeJellyOutAThirdAtATime() {
		emptyByThirds(FDBlocks.JELLY_CAULDRONS.get(L), Items.field_151069_bo, FDItems.JELLIES.get(L));
	}

	@Test
	void bowlsScoopJelloOutAThirdAtATime() {
		emptyByThirds(FDBlocks.JELLO_CAULDRONS.get(L), Items.field_151054_z, FDItems.JELLOS.get(L));
	}
}
