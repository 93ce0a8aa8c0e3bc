/*
 * Tests the mod's compatibility hooks through the other mods' own APIs: biome matching, bonsai
 * harvests, soils and shapes, nutrition categories, season-gated growth, thirst drink data and
 * feeding the sniffer. The helpers fix randomness with a constant Random, flatten harvests into
 * item lists, and eat items by ticking the player as the game does. Tests that change shared
 * static state put it back in finally blocks.
 */
package xy177.fruitsdelightlegacy;

import static org.junit.jupiter.api.Assertions.*;
import static xy177.fruitsdelightlegacy.RegistrationTest.*;

import java.lang.reflect.Field;
import java.util.*;

import ca.wescook.nutrition.capabilities.INutrientManager;
import ca.wescook.nutrition.events.EventEatFood;
import ca.wescook.nutrition.nutrients.*;
import launcher.Launcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.dave.bonsaitrees.BonsaiTrees;
import org.dave.bonsaitrees.api.IBonsaiIntegration;
import org.dave.bonsaitrees.compat.CraftTweaker2.registries.TreeGrowthModificationsRegistry;
import org.dave.bonsaitrees.integration.IntegrationRegistry;
import org.dave.bonsaitrees.soils.*;
import org.dave.bonsaitrees.trees.*;
import org.junit.jupiter.api.*;
import sereneseasons.SereneSeasons;
import sereneseasons.SereneSeasons.Season;
import sereneseasons.config.FertilityConfig;
import suike.suikecherry.entity.sniffer.SnifferEntity;
import toughasnails.ToughAsNails;
import toughasnails.config.json.DrinkData;
import toughasnails.init.ModConfig;
import xy177.fruitsdelightlegacy.common.block.plant.BlockAgeFourPlant;
import xy177.fruitsdelightlegacy.common.compat.bonsai.BonsaiTreesCompat;
import xy177.fruitsdelightlegacy.common.compat.toughasnails.ToughAsNailsCompat;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.*;
import xy177.fruitsdelightlegacy.common.world.FDPlantWorldGenerator;
import xy177.fruitsdelightlegacy.common.world.FDPlantWorldGenerator.Plant;

class CompatTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final EnumHand H = EnumHand.MAIN_HAND;

	@BeforeAll
	static void load() {
		// Runs once before every test in the class, and all tests share the static state it leaves
		// behind.
		Launcher.load();
	}

	/**
	 * A Random that always returns f from nextFloat and 0 from nextInt, so chance rolls give the
	 * same result on every run. In the bonsai test a roll of 0 gives seven lychee drops and a roll
	 * of 0.9 only three.
	 */
	static Random fixed(float f) {
		return new Random() {
			public float nextFloat() {
				return f;
			}

			public int nextInt(int bound) {
				return 0;
			}
		};
	}

	static List<Item> harvest(String seed, Block soil, float roll) {
		List<Item> items = new ArrayList<>();
		// Each stack is spread into one entry per item, so counts can be checked with size and
		// frequency.
		for (ItemStack s : BonsaiTrees.TREES.harvest(new ItemStack(item(seed)), new ItemStack(soil), fixed(roll)))
			for (int i = 0; i < s.func_190916_E(); i++) items.add(s.func_77973_b());
		return items;
	}

	// Eats or drinks as the game does.
	static void consume(EntityPlayer player, Item food) {
		player.func_184611_a(H, new ItemStack(food));
		player.func_184598_c(H);
		// Ticks until the item is used up; the 100-tick cap ends the loop if use never finishes.
		for (int i = 0; i < 100 && player.func_184587_cr(); i++) player.func_70071_h_();
	}

	@SuppressWarnings("unchecked")
	static INutrientManager nutrition(EntityPlayer player) throws Exception {
		// The capability is held in a private static field, so it is read by reflection.
		Field f = EventEatFood.class.getDeclaredField("NUTRITION_CAPABILITY");
		f.setAccessible(true);
		return player.getCapability((Capability<INutrientManager>) f.get(null), null);
	}

	static boolean grows(Plant plant, String biome) {
		// Looks the biome up under the biomesoplenty namespace, then asks the generator whether
		// the plant may grow there.
		return FDPlantWorldGenerator.matches(plant, ForgeRegistries.BIOMES.getValue(new ResourceLocation("biomesoplenty", biome)));
	}

	@Test
	void bopBiomesAcceptTheirGroupsOnly() {
		assertTrue(grows(Plant.MANGO, "rainforest") && grows(Plant.LEMON, "seasonal_forest"));
		assertTrue(grows(Plant.BLUEBERRY, "tundra") && grows(Plant.HAMIMELON, "cold_desert") && grows(Plant.PINEAPPLE, "white_beach"));
		// Neither cross-group pairing may match.
		assertFalse(grows(Plant.HAMIMELON, "rainforest") || grows(Plant.MANGO, "white_beach"));
	}

	@Test
	void bonsaiPotsGrowFruitPlantsWithTheirDrops() {
		List<Item> all = harvest("lychee_sapling", Blocks.field_150346_d, 0F);
		assertEquals(7, all.size());
		assertEquals(4, Collections.frequency(all, item("lychee")));
		assertEquals(3, harvest("lychee_sapling", Blocks.field_150346_d, 0.9F).size());
		assertEquals(4F, TreeGrowthModificationsRegistry.getMultiplier(NS + ":lychee"));
		// List equality also checks order: the four slices come first, then the whole pineapple.
		assertEquals(items("pineapple_slice pineapple_slice pineapple_slice pineapple_slice pineapple"),
				harvest("pineapple_sapling", Blocks.field_150346_d, 0F));
	}

	@Test
	void bonsaiFarmlandSoilForHamimelonOnly() {
		ItemStack farmland = new ItemStack(Blocks.field_150458_ak);
		assertEquals(NS + ":farmland", BonsaiTrees.SOILS.getTypeByStack(farmland).getName());
		assertEquals(6, harvest("hamimelon_seeds", Blocks.field_150458_ak, 0F).size());
		assertTrue(harvest("lychee_sapling", Blocks.field_150458_ak, 0F).isEmpty());
		// A fresh registry that already holds another farmland soil. Running every integration's
		// soil hook on it must add no second soil and only tag the existing one with farmland.
		SoilRegistry other = new SoilRegistry();
		BonsaiSoil existing = new BonsaiSoil("other:farmland", farmland);
		other.registerBonsaiSoilIntegration(null, existing);
		for (IBonsaiIntegration i : IntegrationRegistry.getIntegrations()) i.registerSoils(other);
		assertEquals(Collections.singleton("other:farmland"), other.soils.keySet());
		assertTrue(existing.getProvidedTags().contains("farmland"));
	}

	static TreeShape only(String type) {
		List<TreeShape> shapes = TreeShapeRegistry.getShapes(BonsaiTrees.TREES.types.get(NS + ":" + type));
		assertEquals(1, shapes.size(), type);
		return shapes.get(0);
	}

	@Test
	void bonsaiShapesOnePerTypeEvenWhenRegisteredAgain() {
		// A second registration must still leave exactly one shape per type.
		BonsaiTreesCompat.registerShapes();
		TreeShape lychee = only("lychee");
		assertEquals(NS + "_lychee001", lychee.fileName);
		assertTrue(lychee.blocks.containsValue(FDPlants.TREE_LEAVES.get(FruitType.LYCHEE).func_176223_P()));
		assertEquals(Collections.singletonMap(BlockPos.field_177992_a, FDPlants.BLUEBERRY_BUSH.getMatureState()), only("blueberry").blocks);
		// The block above the origin in the lemon shape must be the lemon tree at age 4.
		IBlockState top = only("lemon").blocks.get(BlockPos.field_177992_a.func_177984_a());
		assertEquals(FDPlants.LEMON_TREE, top.func_177230_c());
		assertEquals(4, (int) top.func_177229_b(BlockAgeFourPlant.AGE));
	}

	static boolean listed(String nutrient, String ids) {
		return items(ids).stream()
				.allMatch(i -> NutrientList.getByName(nutrient).foodItems.stream().anyMatch(s -> s.func_77973_b() == i));
	}

	@Test
	void nutritionCategoriesFeedThePlayerOnEating() throws Exception {
		assertTrue(listed("fruit", "lemon pineapple kiwi_jelly bellini_cocktail fig_chicken_stew") && listed("protein", "fig_chicken_stew"));
		assertTrue(listed("grain", "bowl_of_pineapple_fried_rice mangosteen_cake") && listed("vegetable", "bowl_of_pineapple_fried_rice"));
		// None of these three pairings may be listed.
		assertFalse(listed("fruit", "hamimelon_slice") || listed("fruit", "lemon_jello") || listed("grain", "lemon"));
		EntityPlayer player = new EntityPlayer(new World());
		consume(player, item("lemon"));
		assertEquals(52F, nutrition(player).get(NutrientList.getByName("fruit")));
	}

	@Test
	void figPuddingServingFeedsNutritionOnBothSides() throws Exception {
		ItemStack slice = new ItemStack(item("fig_pudding_slice"));
		float share = NutrientUtils.calculateNutrition(slice, NutrientUtils.getFoodNutrients(slice));
		Nutrient grain = NutrientList.getByName("grain");
		// The same serving is eaten once in a server world and once in a client world. The client
		// side reads ClientProxy.localNutrition instead of the capability.
		for (boolean client : new boolean[] {false, true}) {
			World world = new World();
			world.field_72995_K = client;
			world.func_180501_a(POS, FDBlocks.FIG_PUDDING.func_176223_P(), 3);
			EntityPlayer player = new EntityPlayer(world);
			player.func_71024_bL().func_75114_a(5);
			INutrientManager manager = client ? ca.wescook.nutrition.proxy.ClientProxy.localNutrition : nutrition(player);
			float before = manager.get(grain);
			assertTrue(FDBlocks.FIG_PUDDING.func_180639_a(world, POS, world.func_180495_p(POS), player, H, EnumFacing.UP, 0.5F, 1F, 0.5F));
			assertEquals(before + share, manager.get(grain), 1e-4);
		}
	}

	@Test
	void sereneSeasonsListsGateBushGrowth() {
		assertEquals(NS + ":orange_sapling", FertilityConfig.seasonal_fertility.autumn_crops[2]);
		Season season = SereneSeasons.season;
		// The current season is global, so it is saved and put back whatever happens.
		try {
			for (Season s : new Season[] {Season.WINTER, Season.SPRING}) {
				SereneSeasons.season = s;
				World world = new World();
				// Fixed rolls make the outcome of the random tick depend only on the season.
				world.field_73012_v = fixed(0F);
				world.func_180501_a(POS.func_177977_b(), Blocks.field_150349_c.func_176223_P(), 3);
				world.func_180501_a(POS, FDPlants.BLUEBERRY_BUSH.getPlantedState(), 3);
				FDPlants.BLUEBERRY_BUSH.func_180650_b(world, POS, world.func_180495_p(POS), world.field_73012_v);
				// Winter leaves the planted bush at age 0, while spring lets it grow to 1.
				assertEquals(s == Season.SPRING ? 1 : 0, (int) world.func_180495_p(POS).func_177229_b(BlockAgeFourPlant.AGE));
			}
		} finally {
			SereneSeasons.season = season;
		}
	}

	static DrinkData drink(String id) {
		List<DrinkData> data = ModConfig.drinkData.get(NS + ":" + id);
		// Null when the id has no drink entry; otherwise the first entry.
		return data == null ? null : data.get(0);
	}

	@Test
	void toughAsNailsDrinkDataQuenchesAndNeverOverwrites() {
		assertEquals(6, drink("pear").thirstRestored);
		assertEquals(10F / 12F, drink("pear").hydrationRestored, 1e-5);
		EntityPlayer player = new EntityPlayer(new World());
		ToughAsNails.Thirst thirst = player.getCapability(ToughAsNails.THIRST, null);
		// Starting from empty thirst, one orange juice must give 8.
		thirst.thirst = 0;
		consume(player, item("orange_juice"));
		assertEquals(8, thirst.thirst);
		// Copy of the drink map, restored in finally because the test edits the shared one.
		Map<String, List<DrinkData>> saved = new HashMap<>(ModConfig.drinkData);
		try {
			ModConfig.drinkData.remove(NS + ":kiwi");
			DrinkData mine = new DrinkData(null, 1, 0F, 0F);
			// An entry already present under orange_juice, which registration must keep.
			ModConfig.drinkData.put(NS + ":orange_juice", Collections.singletonList(mine));
			FDLConfig.enableThirstCompat = false;
			ToughAsNailsCompat.registerDrinks();
			// With the thirst config off, registering adds nothing, so the removed kiwi entry
			// stays absent.
			assertNull(drink("kiwi"));
			FDLConfig.enableThirstCompat = true;
			ToughAsNailsCompat.registerDrinks();
			assertEquals(4, drink("kiwi").thirstRestored);
			// Turned back on, registration restores kiwi but keeps the existing orange_juice entry
			// as the same object.
			assertSame(mine, drink("orange_juice"));
		} finally {
			FDLConfig.enableThirstCompat = true;
			ModConfig.drinkData.clear();
			ModConfig.drinkData.putAll(saved);
		}
	}

	static long dig(SnifferEntity sniffer, World world) {
		sniffer.func_70071_h_();
		// Counts every dropped item in the world, so the count is cumulative across calls.
		return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).count();
	}

	@Test
	void durianFleshEndsSnifferCooldownOnce() {
		World world = new World();
		SnifferEntity sniffer = new SnifferEntity(world);
		EntityPlayer player = new EntityPlayer(world);
		assertEquals(1, dig(sniffer, world));
		player.func_184611_a(H, new ItemStack(item("lemon")));
		// A lemon is refused, and the following dig finds nothing new because the cooldown is
		// still running.
		assertEquals(EnumActionResult.PASS, player.func_190775_a(sniffer, H));
		assertEquals(1, dig(sniffer, world));
		ItemStack flesh = new ItemStack(item("durian_flesh"), 2);
		player.func_184611_a(H, flesh);
		assertEquals(EnumActionResult.SUCCESS, player.func_190775_a(sniffer, H));
		// A second feed after the cooldown has already ended does nothing, so the stack only drops
		// from 2 to 1.
		player.func_190775_a(sniffer, H);
		assertEquals(1, flesh.func_190916_E());
		assertEquals(2, dig(sniffer, world));
		// In creative mode, feeding ends the new cooldown again without using up the flesh.
		player.field_71075_bZ.field_75098_d = true;
		player.func_190775_a(sniffer, H);
		assertEquals(3, dig(sniffer, world));
		assertEquals(1, flesh.func_190916_E());
	}
}
