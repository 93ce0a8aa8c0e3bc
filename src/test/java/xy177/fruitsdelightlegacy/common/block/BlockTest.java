/*
 * Exercises the mod's jelly, jello, serving-dish, crate and fried-rice blocks, some through direct
 * block callbacks and some through PlayerInteractionManager placement. Helpers set up the scene in
 * a fixed order: put lays dirt at dirt and the block at pos, hungry sets a player's food stats,
 * click uses the block at pos, and drops reads the item of every entity in the world. Because
 * drops never clears the entity list, tests that break several blocks index its result by the
 * order in which the breaks happened.
 */
package xy177.fruitsdelightlegacy.common.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import launcher.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;

class BlockTest {
	@BeforeAll static void load() { Launcher.load(); }

	/**
	 * These are instance fields, and JUnit creates a new instance for each test method, so every
	 * test gets its own World and its own entity list.
	 */
	private final World w = new World();
	private final BlockPos dirt = new BlockPos(0, 64, 0), pos = dirt.func_177984_a();
	private static final EnumHand H = EnumHand.MAIN_HAND;

	/**
	 * Looks only in the mod's own namespace, while item takes a full "namespace:path" id so that
	 * it can also reach farmersdelight items.
	 */
	static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fruits_delight_legacy", id)); }

	static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

	// Dirt below pos, then the block at pos.
	IBlockState put(String id, int bites) {
		w.func_180501_a(dirt, Blocks.field_150346_d.func_176223_P(), 3);
		Block b = block(id);
		// A negative bites keeps the default state; zero or more is written into
		// BlockServingCake.BITES, which both mangosteen_cake and fig_pudding states carry.
		IBlockState s = bites < 0 ? b.func_176223_P() : b.func_176223_P().func_177226_a(BlockServingCake.BITES, bites);
		w.func_180501_a(pos, s, 3);
		return s;
	}

	List<Item> drops() {
		List<Item> l = new ArrayList<>();
		// Casts every entity to EntityItem, so the world must hold no other kind of entity when
		// this is called; the list is never cleared, so results accumulate across calls.
		for (Entity e : w.field_72996_f) l.add(((EntityItem) e).func_92059_d().func_77973_b());
		return l;
	}

	/**
	 * Returns a player whose func_71024_bL stats are set to food and 0F; hungry(0) can eat, and
	 * hungry(20) serves as the full player.
	 */
	EntityPlayer hungry(int food) {
		EntityPlayer p = new EntityPlayer(w);
		p.func_71024_bL().func_75114_a(food);
		p.func_71024_bL().func_75119_b(0F);
		return p;
	}

	boolean click(EntityPlayer p) {
		IBlockState s = w.func_180495_p(pos);
		// Calls the block's func_180639_a directly with the main hand, the UP face and a hit at
		// the block centre, bypassing PlayerInteractionManager, and returns its boolean.
		return s.func_177230_c().func_180639_a(w, pos, s, p, H, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	@Test void jellyBlockCutsFallDamageNoBounceSlowsWalkAndIsInsetSticky() {
		IBlockState s = put("lemon_jelly_block", -1);
		Block b = s.func_177230_c();
		EntityPlayer p = new EntityPlayer(w);
		// A fall distance of 10 must leave health at 18, while the same call on the jello block
		// keeps it at 20.
		b.func_180658_a(w, pos, p, 10F);
		assertEquals(18F, p.func_110143_aJ());
		// A downward speed of -0.5 is zeroed by func_176216_a, but an upward 0.3 is left as it is,
		// so the jelly only stops falls.
		p.field_70181_x = -0.5D;
		b.func_176216_a(w, p);
		assertEquals(0D, p.field_70181_x);
		p.field_70181_x = 0.3D;
		b.func_176216_a(w, p);
		assertEquals(0.3D, p.field_70181_x);
		p.field_70159_w = 1D;
		b.func_176199_a(w, pos, p);
		// Horizontal speed 1 is scaled to 0.4 by func_176199_a, within 1e-9.
		assertEquals(0.4D, p.field_70159_w, 1e-9);
		// Expects a func_185890_d box top of 0.9375, where the jello block expects the full 1.
		assertEquals(0.9375D, s.func_185890_d(w, pos).field_72337_e);
		assertTrue(b.isStickyBlock(s) && !b.func_149686_d(s));
	}

	// A player falling beside a jelly column, ticked by the host, slides down it.
	@Test void jellyWallSlideClampsFallOnlyWhenFallingBesideBelowTop() {
		put("lemon_jelly_block", -1);
		// Each row is {height above pos, starting vertical speed, expected vertical speed,
		// expected x speed}, and the player stands 1.2375 along x from pos with x speed 0.4 and
		// fall distance 5. Rows 1 and 2 clamp the fall to -0.05, but only row 1 also cuts the x
		// speed to 0.1. Row 3 already moves at -0.05, and row 4 at height 0.95 is left untouched.
		double[][] cases = {{0.5, -0.2, -0.05, 0.1}, {0.5, -0.1, -0.05, 0.4}, {0.5, -0.05, -0.05, 0.4}, {0.95, -0.2, -0.2, 0.4}};
		for (double[] c : cases) {
			EntityPlayer p = new EntityPlayer(w);
			p.func_70107_b(pos.func_177958_n() + 1.2375D, pos.func_177956_o() + c[0], pos.func_177952_p() + 0.5D);
			p.field_70181_x = c[1];
			p.field_70159_w = 0.4D;
			p.field_70143_R = 5F;
			p.func_70071_h_();
			assertEquals(c[2], p.field_70181_x, 1e-9);
			assertEquals(c[3], p.field_70159_w, 1e-9);
			// Fall distance stays at 5 only when the vertical speed was unchanged; any clamp
			// resets it to 0, as rows 1 and 2 show.
			assertEquals(c[2] == c[1] ? 5F : 0F, p.field_70143_R);
		}
	}

	@Test void jelloBlockBouncesNoFallDamageSlowsWalkLikeSlimeFullBox() {
		IBlockState s = put("lemon_jello_block", -1);
		Block b = s.func_177230_c();
		EntityPlayer p = new EntityPlayer(w);
		b.func_180658_a(w, pos, p, 10F);
		assertEquals(20F, p.func_110143_aJ());
		p.field_70181_x = -0.5D;
		b.func_176216_a(w, p);
		// A downward -0.5 is reflected to +0.5, unlike the jelly block, which zeroes it.
		assertEquals(0.5D, p.field_70181_x);
		p.field_70181_x = 0D;
		p.field_70159_w = 1D;
		b.func_176199_a(w, pos, p);
		assertEquals(0.4D, p.field_70159_w, 1e-9);
		assertEquals(1D, s.func_185890_d(w, pos).field_72337_e);
		// Both blocks answer isStickyBlock, but func_149686_d differs: it is true here and false
		// for jelly.
		assertTrue(b.isStickyBlock(s) && b.func_149686_d(s));
	}

	@Test void jellyBottleSneakPlacedDropsJellyWhenSupportGoes() {
		w.func_180501_a(dirt, Blocks.field_150346_d.func_176223_P(), 3);
		EntityPlayer p = new EntityPlayer(w);
		p.func_70095_a(true);
		ItemStack s = new ItemStack(item("fruits_delight_legacy:lemon_jelly"), 2);
		p.func_184611_a(H, s);
		// Uses the stack on the dirt's UP face, so the jelly block must land at pos and one of the
		// two items must be consumed.
		new PlayerInteractionManager(w).func_187251_a(p, w, s, H, dirt, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertSame(block("lemon_jelly"), w.func_180495_p(pos).func_177230_c());
		assertEquals(1, s.func_190916_E());
		// Removing the dirt support must also remove the jelly and drop exactly one item of the
		// jelly type.
		w.func_175698_g(dirt);
		assertTrue(w.func_175623_d(pos));
		assertEquals(1, drops().size());
		assertSame(s.func_77973_b(), drops().get(0));
	}

	@Test void mangosteenCakeThreeThirdBitesThenPlateGivesBowl() {
		put("mangosteen_cake", -1);
		EntityPlayer p = hungry(0);
		// Three clicks from the default state step BITES through 2, 1 and 0, and func_180641_l
		// must track 2 × bites: 4, 2, 0.
		for (int bites = 2; bites >= 0; bites--) {
			assertTrue(click(p));
			IBlockState s = w.func_180495_p(pos);
			assertEquals(bites, (int) s.func_177229_b(BlockServingCake.BITES));
			assertEquals(2 * bites, s.func_177230_c().func_180641_l(s, w, pos));
		}
		// Starting from food 0, three bites reach 9 on both stats and apply FDEffects.CHORUS with
		// a duration of 50.
		assertEquals(9, p.func_71024_bL().func_75116_c());
		assertEquals(9F, p.func_71024_bL().func_75115_e());
		assertEquals(50, p.func_70660_b(FDEffects.CHORUS).func_76459_b());
		// A fourth click on the finished dish removes the block and drops Items.field_151054_z.
		assertTrue(click(p));
		assertTrue(w.func_175623_d(pos));
		assertEquals(Items.field_151054_z, drops().get(0));
	}

	@Test void fullPlayerCannotEatServingBlock() {
		IBlockState s = put("mangosteen_cake", 1);
		assertFalse(click(hungry(20)));
		// assertSame proves that the state object at pos is the very same object, not merely an
		// equal one.
		assertSame(s, w.func_180495_p(pos));
	}

	@Test void figPuddingCutByKnifeGivesFourSlices() {
		put("fig_pudding", -1);
		EntityPlayer p = hungry(20);
		p.func_184611_a(H, new ItemStack(item("farmersdelight:iron_knife")));
		// A full player (food 20) holding the farmersdelight iron knife still gets four successful
		// clicks, so cutting does not depend on hunger.
		for (int i = 0; i < 4; i++) assertTrue(click(p));
		assertTrue(w.func_175623_d(pos));
		assertEquals(4, drops().size());
		for (Item i : drops()) assertSame(item("fruits_delight_legacy:fig_pudding_slice"), i);
	}

	@Test void figPuddingEatenInFourServingsLastRemovesIt() {
		put("fig_pudding", -1);
		EntityPlayer p = hungry(0);
		// Four servings take food from 0 to 20 and leave no drop.
		for (int i = 0; i < 4; i++) assertTrue(click(p));
		assertEquals(20, p.func_71024_bL().func_75116_c());
		assertTrue(w.func_175623_d(pos));
		assertTrue(drops().isEmpty());
	}

	@Test void servingBlocksDropThemselvesOnlyUntouchedElseBowlOrNothing() {
		put("mangosteen_cake", 3);
		// Indices 0, 1 and 2 rely on drops accumulating. BITES 3 drops the block item, even when
		// the block goes by losing its dirt. A cake at BITES 1 drops the bowl, and a fig_pudding
		// at 2 drops nothing, so the size stays at 3.
		w.func_175698_g(dirt);
		assertEquals(item("fruits_delight_legacy:mangosteen_cake"), drops().get(0));
		put("fig_pudding", 3);
		w.func_175655_b(pos, true);
		assertEquals(item("fruits_delight_legacy:fig_pudding"), drops().get(1));
		put("mangosteen_cake", 1);
		w.func_175655_b(pos, true);
		assertEquals(Items.field_151054_z, drops().get(2));
		put("fig_pudding", 2);
		w.func_175655_b(pos, true);
		assertEquals(3, drops().size());
	}

	@Test void placedFriedRiceGivesFourBowlsOfDishLowerAfterFirst() {
		w.func_180501_a(dirt, Blocks.field_150346_d.func_176223_P(), 3);
		EntityPlayer p = new EntityPlayer(w);
		p.func_184611_a(H, new ItemStack(item("fruits_delight_legacy:pineapple_fried_rice")));
		new PlayerInteractionManager(w).func_187251_a(p, w, p.func_184614_ca(), H, dirt, EnumFacing.UP, 0.5F, 1F, 0.5F);
		BlockPineappleFriedRice b = (BlockPineappleFriedRice) w.func_180495_p(pos).func_177230_c();
		Item dish = item("fruits_delight_legacy:bowl_of_pineapple_fried_rice");
		assertSame(dish, b.getCookingPotServingStack().func_77973_b());
		p.func_184611_a(H, new ItemStack(Items.field_151054_z, 4));
		// Freshly placed rice has a func_185900_c top of 0.5; after four clicks with four bowls in
		// hand it drops to 0.4375, with servings at 0.
		assertEquals(0.5D, w.func_180495_p(pos).func_185900_c(w, pos).field_72337_e);
		for (int i = 0; i < 4; i++) assertTrue(click(p));
		assertEquals(0.4375D, w.func_180495_p(pos).func_185900_c(w, pos).field_72337_e);
		assertEquals(0, (int) w.func_180495_p(pos).func_177229_b(b.getServingsProperty()));
		// All four bowls of rice are expected stacked together in inventory slot 1.
		assertSame(dish, p.field_71071_by.field_70462_a.get(1).func_77973_b());
		assertEquals(4, p.field_71071_by.field_70462_a.get(1).func_190916_E());
	}

	@Test void sixteenCratesPlaceAndDropThemselves() {
		String[] ids = {"hawberry", "lychee", "mango", "pear", "persimmon", "peach", "orange", "blueberry", "pineapple",
				"lemon", "mangosteen", "cranberry", "apple", "fig", "kiwi", "bayberry"};
		for (int i = 0; i < ids.length; i++) {
			Block crate = block(ids[i] + "_crate");
			// No dirt is placed here: each crate stands at pos alone and is broken with drops.
			// Because drops accumulate, index i matches ids[i].
			w.func_180501_a(pos, crate.func_176223_P(), 3);
			w.func_175655_b(pos, true);
			assertSame(item("fruits_delight_legacy:" + ids[i] + "_crate"), drops().get(i));
		}
	}

	@Test void everyModBlockStateSurvivesMetaRoundTrip() {
		for (Block b : ForgeRegistries.BLOCKS.getValuesCollection()) {
			if (!"fruits_delight_legacy".equals(b.getRegistryName().func_110624_b())) continue;
			// For each state of every block in the fruits_delight_legacy namespace, func_176201_c
			// followed by func_176203_a must give back an equal state; the state's string names
			// any failing one.
			for (IBlockState s : b.func_176194_O().func_177619_a()) assertEquals(s, b.func_176203_a(b.func_176201_c(s)), s.toString());
		}
		// Pins the value that func_176201_c gives for the default mangosteen_cake state to 11.
		assertEquals(11, block("mangosteen_cake").func_176201_c(block("mangosteen_cake").func_176223_P()));
	}
}
