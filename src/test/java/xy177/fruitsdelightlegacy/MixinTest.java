/*
 * Exercises each mixin the mod applies to vanilla and to other mods' classes, driving the patched
 * methods on real objects after Launcher.load(). Most tests build a fresh World, place blocks or
 * entities in it, and call one method whose behavior the mixin changes. The fixed helper gives a
 * Random with pinned outputs so that chance-based code takes a known branch. Tests that change
 * global state, such as the nutrient list, restore it in a finally block.
 */
package xy177.fruitsdelightlegacy;

import xy177.fruitsdelightlegacy.mixin.ShulkerBulletAccessor;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import ca.wescook.nutrition.nutrients.Nutrient;
import ca.wescook.nutrition.nutrients.NutrientList;
import launcher.Launcher;
import launcher.MixinAgent;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.dave.bonsaitrees.BonsaiTrees;
import org.dave.bonsaitrees.api.IBonsaiTreeType;
import org.dave.bonsaitrees.trees.TreeShapeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import suike.suikecherry.SuikeCherry;
import suike.suikecherry.entity.sniffer.SnifferEntity;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

class MixinTest {
	@BeforeAll
	static void load() {
		Launcher.load();
	}

	/**
	 * Returns a Random whose nextFloat always gives f and whose nextInt always gives i, whatever
	 * the bound. Other Random methods keep their normal behavior.
	 */
	private static Random fixed(float f, int i) {
		return new Random() {
			public float nextFloat() { return f; }
			public int nextInt(int bound) { return i; }
		};
	}

	@Test
	void m0MixinConfigChangesEveryTarget() throws Exception {
		String[] targets = {"net.minecraft.block.BlockCauldron", "net.minecraft.block.BlockFalling",
				"net.minecraft.entity.passive.EntityAnimal", "net.minecraft.entity.player.EntityPlayer",
				"net.minecraft.entity.projectile.EntityThrowable", "net.minecraft.util.FoodStats",
				"net.minecraft.entity.EntityLivingBase", "net.minecraft.entity.projectile.ProjectileHelper",
				"net.minecraft.entity.projectile.EntityShulkerBullet", "org.dave.bonsaitrees.trees.TreeShapeRegistry",
				"suike.suikecherry.entity.sniffer.SnifferEntity", "ca.wescook.nutrition.nutrients.NutrientList"};
		for (String target : targets) {
			// Loading the class by name forces it through the agent, so TRANSFORMED can only
			// contain the name after this call.
			Class.forName(target);
			assertTrue(MixinAgent.TRANSFORMED.contains(target), target);
		}
		// targets[8] is EntityShulkerBullet, which must now implement the accessor interface.
		assertTrue(ShulkerBulletAccessor.class.isAssignableFrom(Class.forName(targets[8])));
	}

	private static EntityPlayer fullPlayer() {
		return new EntityPlayer(new World());
	}

	@Test
	void m1AppetizingLetsAFullPlayerEat() {
		EntityPlayer player = fullPlayer();
		// The same player's func_71043_e(false) result changes from false to true once APPETIZING
		// is applied.
		assertFalse(player.func_71043_e(false));
		player.func_70690_d(new PotionEffect(FDEffects.APPETIZING, 200));
		assertTrue(player.func_71043_e(false));
	}

	@Test
	void m1AppetizingStillBlocksPlayersWithDisabledDamage() {
		EntityPlayer player = fullPlayer();
		player.func_70690_d(new PotionEffect(FDEffects.APPETIZING, 200));
		// With field_75102_a set on the capabilities, APPETIZING no longer changes the result, so
		// it stays false.
		player.field_71075_bZ.field_75102_a = true;
		assertFalse(player.func_71043_e(false));
	}

	/**
	 * Applies DIGESTING before the levels are set, then overwrites the food level and saturation.
	 * Each test therefore starts from exact numbers.
	 */
	private static FoodStats food(EntityPlayer player, boolean digesting, int level, float saturation) {
		if (digesting) {
			player.func_70690_d(new PotionEffect(FDEffects.DIGESTING, 200));
		}
		FoodStats stats = player.func_71024_bL();
		stats.func_75114_a(level);
		stats.func_75119_b(saturation);
		return stats;
	}

	@Test
	void m2DigestingTurnsOverflowIntoSaturation() {
		FoodStats stats = food(fullPlayer(), true, 18, 2);
		stats.func_75122_a(6, 0.5F);
		// 18 plus 6 is 24, but the level stops at 20.
		assertEquals(20, stats.func_75116_c());
		// Saturation ends at 12 instead of the plain 8, so the 4 points above the level cap of 20
		// (18 + 6 − 20) were added to saturation.
		assertEquals(12, stats.func_75115_e(), 1e-6);
	}

	@Test
	void m2VanillaAddingWithoutDigestingOrOverflowAndSaturationCap() {
		FoodStats plain = food(fullPlayer(), false, 18, 2);
		plain.func_75122_a(6, 0.5F);
		assertEquals(8, plain.func_75115_e(), 1e-6);
		FoodStats noOverflow = food(fullPlayer(), true, 10, 2);
		noOverflow.func_75122_a(6, 0.5F);
		assertEquals(16, noOverflow.func_75116_c());
		// A rise from 10 to 16 stays under 20 and leaves nothing over. The saturation result of 8
		// is therefore the same as without the effect.
		assertEquals(8, noOverflow.func_75115_e(), 1e-6);
		FoodStats capped = food(fullPlayer(), true, 18, 15);
		capped.func_75122_a(6, 1F);
		// Even with overflow added, saturation stops at 20 and does not go past that value.
		assertEquals(20, capped.func_75115_e(), 1e-6);
	}

	private static double jumpFrom(IBlockState below, double y) {
		World world = new World();
		// Places the block at the origin with flag 3, so feet at y 1.0 stand directly on top of
		// it.
		world.func_180501_a(BlockPos.field_177992_a, below, 3);
		EntityPlayer player = new EntityPlayer(world);
		player.func_70107_b(0.5, y, 0.5);
		player.func_70664_aZ();
		// The result is the player's vertical motion right after the jump. A plain jump gives
		// 0.42, as the dirt case below shows.
		return player.field_70181_x;
	}

	@Test
	void m3JumpingOffJellyIsHalved() {
		// 0.21 is half of the plain 0.42.
		assertEquals(0.21, jumpFrom(FDBlocks.JELLY_BLOCKS.get(FruitType.LEMON).func_176223_P(), 1.0), 1e-6);
	}

	@Test
	void m3JelloAndDirtDoNotWeakenButFeetSlightlyAboveJellyDo() {
		assertEquals(0.42, jumpFrom(FDBlocks.JELLO_BLOCKS.get(FruitType.LEMON).func_176223_P(), 1.0), 1e-6);
		assertEquals(0.42, jumpFrom(Blocks.field_150346_d.func_176223_P(), 1.0), 1e-6);
		// Feet at 1.15 are 0.15 above the jelly block, yet the jump is still halved, so the check
		// reaches a little above the block.
		assertEquals(0.21, jumpFrom(FDBlocks.JELLY_BLOCKS.get(FruitType.LEMON).func_176223_P(), 1.15), 1e-6);
	}

	private static EntityItem dropInCauldron(World world, int count, double y) {
		// The cauldron at the origin is set to level 3 before the item is spawned inside it.
		world.func_180501_a(BlockPos.field_177992_a, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3), 3);
		EntityItem item = new EntityItem(world, 0.5, y, 0.5, new ItemStack(FDItems.FOODS.get(FDFood.LEMON_SLICE), count));
		world.func_72838_d(item);
		// One update call is enough to run the check that turns the cauldron into lemonade.
		item.func_70071_h_();
		return item;
	}

	@Test
	void m4LemonSliceThrownIntoWaterCauldronMakesLemonade() {
		World world = new World();
		EntityItem item = dropInCauldron(world, 2, 0.3);
		assertSame(FDBlocks.LEMONADE_CAULDRON, world.func_180495_p(BlockPos.field_177992_a).func_177230_c());
		assertTrue(item.func_70089_S());
		// One slice is used up: 2 goes to 1, and the item entity is still alive.
		assertEquals(1, item.func_92059_d().func_190916_E());
	}

	@Test
	void m4LastItemDiesAndItemsAboveTheWaterOrOnClientAreIgnored() {
		// With only one slice, using it kills the item entity.
		assertFalse(dropInCauldron(new World(), 1, 0.3).func_70089_S());
		World world = new World();
		// At y 0.95 the item is above the water, so nothing is used and the cauldron block is
		// unchanged.
		assertEquals(2, dropInCauldron(world, 2, 0.95).func_92059_d().func_190916_E());
		assertSame(Blocks.field_150383_bp, world.func_180495_p(BlockPos.field_177992_a).func_177230_c());
		World client = new World();
		client.field_72995_K = true;
		// In a world with field_72995_K set, the item is left alone.
		assertEquals(2, dropInCauldron(client, 2, 0.3).func_92059_d().func_190916_E());
	}

	private static Item dig(float chance) throws Exception {
		World world = new World();
		SnifferEntity sniffer = new SnifferEntity(world);
		Field random = Entity.class.getDeclaredField("field_70146_Z");
		random.setAccessible(true);
		// Sets the sniffer's random field through reflection so every roll gives the chosen float
		// and nextInt gives 0.
		random.set(sniffer, fixed(chance, 0));
		sniffer.digSuccess();
		// The dug-up item is taken to be the last entity added to the world's list.
		return ((EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1)).func_92059_d().func_77973_b();
	}

	@Test
	void m5SnifferSometimesDigsUpADurianSapling() throws Exception {
		assertEquals("fruits_delight_legacy:durian_sapling", dig(0.04F).getRegistryName().toString());
		// A roll of 0.04 gives a durian sapling while 0.05 gives the usual torchflower seeds, so
		// the cut-off for the mod's drop lies between these two values.
		assertSame(SuikeCherry.TORCHFLOWER_SEEDS, dig(0.05F));
	}

	@Test
	void m6BonsaiReloadKeepsTheModShapes() {
		TreeShapeRegistry.reload();
		int types = 0;
		// Only tree types whose names start with the mod id are counted. Each one must still have
		// shapes after the reload.
		for (IBonsaiTreeType type : BonsaiTrees.TREES.types.values()) {
			if (type.getName().startsWith("fruits_delight_legacy")) {
				types++;
				assertFalse(TreeShapeRegistry.getShapes(type).isEmpty(), type.getName());
			}
		}
		// Guards against passing with nothing checked, for example when no mod tree types are
		// registered.
		assertTrue(types > 0);
	}

	@Test
	void m7NutritionFoodsAddedToNewlyRegisteredNutrients() {
		List<Nutrient> old = new ArrayList<>(NutrientList.get());
		try {
			// Registering a fresh "fruit" nutrient must fill its food items with the lemon right
			// away.
			NutrientList.register(Arrays.asList(new Nutrient("fruit")));
			assertTrue(NutrientList.getByName("fruit").foodItems.stream()
					.anyMatch(s -> s.func_77973_b() == FDItems.FRUITS.get(FruitType.LEMON)));
		} finally {
			// Puts back the copy of the earlier nutrient list, so other tests see the nutrients as
			// they were.
			NutrientList.register(old);
		}
	}

	/**
	 * Records every particle type the block shows during one display tick. The world's particle
	 * method is overridden to collect types instead of spawning anything, and the random gives 0.5
	 * for floats and roll for nextInt.
	 */
	private static List<EnumParticleTypes> displayTick(IBlockState state, int roll) {
		List<EnumParticleTypes> shown = new ArrayList<>();
		World world = new World() {
			@Override
			public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... p) {
				shown.add(type);
			}
		};
		BlockPos pos = new BlockPos(0, 64, 0);
		world.func_180501_a(pos, state, 3);
		state.func_177230_c().func_180655_c(state, world, pos, fixed(0.5F, roll));
		return shown;
	}

	@Test
	void m8SuspiciousBlocksShowCrumbsBeforeVanillaDust() {
		// With a roll of 0, suspicious sand shows BLOCK_CRACK, then FALLING_DUST, in that order.
		assertEquals(Arrays.asList(EnumParticleTypes.BLOCK_CRACK, EnumParticleTypes.FALLING_DUST),
				displayTick(SuikeCherry.SUSPICIOUS_SAND.func_176223_P(), 0));
	}

	@Test
	void m8PlainSandOrAMissedRollShowsOnlyDust() {
		assertEquals(Arrays.asList(EnumParticleTypes.FALLING_DUST), displayTick(Blocks.field_150354_m.func_176223_P(), 0));
		// A roll of 1 leaves suspicious sand with no particles at all, not even dust.
		assertEquals(Arrays.asList(), displayTick(SuikeCherry.SUSPICIOUS_SAND.func_176223_P(), 1));
	}
}
