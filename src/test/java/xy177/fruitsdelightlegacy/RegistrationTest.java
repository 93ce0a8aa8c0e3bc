/*
 * Checks what the mod registers once Launcher.load() has run: mod load order and its dependency
 * checks, config reading, fluids, potions, blocks, items, sounds, recipes, smelting, ore
 * dictionary entries and the creative tab order. Most assertions go through a few static helpers
 * that look items up by path in the mod namespace or gather a registry's mod paths into a set.
 * JeiTest imports these helpers too. The config test changes static FDLConfig fields and puts back
 * the ones it edits in a finally block.
 */
package xy177.fruitsdelightlegacy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import launcher.Launcher;
import net.minecraft.init.*;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.*;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.*;
import xy177.fruitsdelightlegacy.common.item.*;
import xy177.fruitsdelightlegacy.common.registry.*;

class RegistrationTest {
	static final String NS = "fruits_delight_legacy";

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	static Item item(String id) {
		// Looks up a path in the mod namespace. The glowberry test below shows that an
		// unregistered path gives null.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(NS, id));
	}

	static List<Item> items(String ids) {
		// Ids are separated by single spaces, and the result keeps their order, which the
		// tab-order tests depend on.
		return Arrays.stream(ids.split(" ")).map(RegistrationTest::item).collect(Collectors.toList());
	}

	static Set<String> ids(IForgeRegistry<?> registry) {
		// Keeps only the keys in the mod namespace and returns their paths, so the size of the set
		// counts the mod's own entries.
		return registry.getKeys().stream().filter(k -> k.func_110624_b().equals(NS)).map(ResourceLocation::func_110623_a)
				.collect(Collectors.toSet());
	}

	static Set<String> set(String ids) {
		return new HashSet<>(Arrays.asList(ids.split(" ")));
	}

	static String id(Class<?> mod) {
		return mod.getAnnotation(Mod.class).modid();
	}

	/**
	 * A mixinbooter entry with version 10.6, which sortMods must reject.
	 */
	@Mod(modid = "mixinbooter", version = "10.6")
	static class OldMixinBooter {
	}

	@Test
	void loadOrderNeedsFarmersDelightAndMixinBooter107() {
		List<Class<?>> mods = new ArrayList<>();
		// Adding each entry at index 0 reverses the registration order. sortMods then has to work
		// out the order itself and cannot rely on the order of its input.
		Launcher.MODS.values().forEach(m -> mods.add(0, m.getClass()));
		List<String> order = Launcher.sortMods(mods).stream().map(RegistrationTest::id).collect(Collectors.toList());
		for (String first : set("farmersdelight mixinbooter da suikecherry biomesoplenty bonsaitrees nutrition toughasnails"))
			assertTrue(order.indexOf(first) < order.indexOf(NS), first);
		// sereneseasons must sort after the mod, unlike the dependencies above, which sort before
		// it.
		assertTrue(order.indexOf("sereneseasons") > order.indexOf(NS));
		List<Class<?>> noFd = new ArrayList<>(mods);
		noFd.removeIf(c -> id(c).equals("farmersdelight"));
		// Leaving farmersdelight out must make sortMods throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> Launcher.sortMods(noFd));
		mods.replaceAll(c -> id(c).equals("mixinbooter") ? OldMixinBooter.class : c);
		// Swapping in the 10.6 mixinbooter must make sortMods throw IllegalStateException as well.
		assertThrows(IllegalStateException.class, () -> Launcher.sortMods(mods));
	}

	@Test
	void configWritesDefaultsThenReadsEditsKeepingBadValues(@TempDir File dir) throws Exception {
		double grow = FDLConfig.fruitsGrowChance;
		boolean cauldron = FDLConfig.enableCauldronRecipes;
		try {
			FDLConfig.load(dir);
			File file = new File(dir, "fruits_delight_legacy.cfg");
			// The first load writes the config file with its defaults, including
			// peachFruitChance=0.5.
			assertTrue(new String(Files.readAllBytes(file.toPath())).contains("peachFruitChance=0.5"));
			Files.write(file.toPath(), "fruitsGrowChance=0.75\nrageEffectRange=far\nenableCauldronRecipes=false\n".getBytes());
			FDLConfig.load(dir);
			assertEquals(0.75D, FDLConfig.fruitsGrowChance);
			// "far" is not a number, so rageEffectRange keeps its value of 8 and the other edits
			// still load.
			assertEquals(8, FDLConfig.rageEffectRange);
			assertFalse(FDLConfig.enableCauldronRecipes);
		} finally {
			FDLConfig.fruitsGrowChance = grow;
			FDLConfig.enableCauldronRecipes = cauldron;
		}
	}

	@Test
	void fluidsForEveryJamJelloAndDrink() {
		for (FruitType fruit : FruitType.values()) {
			// Fluid names are the mod id, an underscore, the fruit id and "_jam", for example
			// fruits_delight_legacy_lemon_jam.
			Fluid jam = FluidRegistry.getFluid(NS + "_" + fruit.getId() + "_jam");
			assertEquals(fruit.color, jam.getColor());
			assertEquals(NS + ":block/jelly", jam.getStill().toString());
			assertEquals("fluid." + NS + "." + fruit.getId() + "_jam", jam.getUnlocalizedName());
			assertEquals(NS + ":block/jello", FluidRegistry.getFluid(NS + "_" + fruit.getId() + "_jello").getFlowing().toString());
		}
		FDFluids.register();
		// Calling register again must leave the count at 52, so a repeat call adds no fluids.
		assertEquals(52, FluidRegistry.getRegisteredFluids().keySet().stream().filter(n -> n.startsWith(NS)).count());
	}

	@Test
	void potionsRegistered() {
		// The mod must register exactly these 13 potion ids and no others.
		assertEquals(set("alienating disgusted appetizing shrinking digesting lozenge leaf_piercing suspicious_smell rage heal chorus cycling refreshing"),
				ids(ForgeRegistries.POTIONS));
	}

	@Test
	void blocksRegisteredWithNamesAndKeys() {
		Set<String> ids = ids(ForgeRegistries.BLOCKS);
		assertEquals(188, ids.size());
		assertTrue(ids.containsAll(set("durian kiwi_leaves potted_apple_sapling attached_hamimelon_stem pineapple glowberry_jello_block "
				+ "durian_jelly_cauldron apple_crate lemonade_cauldron fig_pudding")));
		// durian is one of the listed blocks, but durian_crate must not be registered.
		assertFalse(ids.contains("durian_crate"));
		assertEquals("tile.fruits_delight_legacy.lemon_tree", FDPlants.LEMON_TREE.func_149739_a());
		assertTrue(net.minecraft.entity.monster.EntityEnderman.getCarriable(FDPlants.HAMIMELON));
	}

	@Test
	void itemsRegisteredAsTheirKinds() {
		for (Item i : FDItems.getAll()) assertSame(i, ForgeRegistries.ITEMS.getValue(i.getRegistryName()));
		// Every item from getAll must be registered under its own name. Because the two counts are
		// equal, the mod namespace holds no registered items beyond those.
		assertEquals(FDItems.getAll().size(), ids(ForgeRegistries.ITEMS).size());
		assertTrue(ids(ForgeRegistries.ITEMS).containsAll(set("pineapple pineapple_sapling lemon_seeds durian_shell durian_helmet dummy_cauldron "
				+ "kiwi_juice fig_pudding lemon_jello lemon_crate durian apple_jello_cauldron")));
		assertTrue(item("lemon_jelly") instanceof ItemJam && item("mangosteen_cake") instanceof ItemMangosteenCake);
		assertTrue(item("pear_leaves") instanceof ItemBlockPersistentLeaves && item("blueberry") instanceof ItemPlantableFood);
		assertSame(item("durian_flesh"), FruitType.DURIAN.getFruit());
	}

	@Test
	void glowBerryReusedFromDaSweetBerryMadeLocally() {
		// The glowberry fruit is the item registered under the "da" namespace, and the mod
		// registers no glowberry of its own.
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("da", "glow_berry")), FruitType.GLOWBERRY.getFruit());
		assertFalse(FDItems.usesLocalFruit(FruitType.GLOWBERRY));
		assertNull(item("glowberry"));
		ItemFood sweet = (ItemFood) item("sweetberry");
		assertSame(sweet, FruitType.SWEETBERRY.getFruit());
		assertTrue(FDItems.usesLocalFruit(FruitType.SWEETBERRY));
		// The local sweetberry's func_150905_g value is 2.
		assertEquals(2, sweet.func_150905_g(new ItemStack(sweet)));
	}

	@Test
	void soundsRegistered() {
		assertEquals(set("block.sweet_berry_bush.pick_berries item.honey_bottle.drink block.honey_block.break block.honey_block.fall "
				+ "block.honey_block.hit block.honey_block.place block.honey_block.step"), ids(ForgeRegistries.SOUND_EVENTS));
	}

	static ItemStack craft(String... grid) {
		InventoryCrafting inv = new InventoryCrafting(3, 3);
		// Fills grid slots from index 0, row by row, so a second name goes into the top middle
		// slot.
		for (int i = 0; i < grid.length; i++) inv.func_70299_a(i, new ItemStack(item(grid[i])));
		// Returns the result of the first registered recipe that matches, passing a null world. If
		// no recipe matches, it returns ItemStack.field_190927_a.
		for (IRecipe r : ForgeRegistries.RECIPES) if (r.func_77569_a(inv, null)) return r.func_77572_b(inv);
		return ItemStack.field_190927_a;
	}

	@Test
	void craftingCratesAndJellyTopping() {
		String[] nine = new String[9];
		Arrays.fill(nine, "kiwi");
		assertSame(item("kiwi_crate"), craft(nine).func_77973_b());
		// A crate alone in the top middle slot unpacks into 9 kiwis.
		ItemStack unpacked = craft("air", "kiwi_crate");
		assertSame(item("kiwi"), unpacked.func_77973_b());
		assertEquals(9, unpacked.func_190916_E());
		assertEquals(Arrays.asList(FruitType.LEMON), FDFoodItem.getJellyFruits(craft("jelly_bread", "air", "lemon_jelly")));
		// Two jellies on one bread match no recipe, and neither does a jelly on baked_pear.
		assertTrue(craft("jelly_bread", "lemon_jelly", "fig_jelly").func_190926_b());
		assertTrue(craft("baked_pear", "lemon_jelly").func_190926_b());
	}

	@Test
	void pearSmeltsIntoBakedPear() {
		assertSame(item("baked_pear"), GameRegistry.SMELTING.get(item("pear")).getLeft().func_77973_b());
	}

	@Test
	void oreDictionaryEntriesAndQueries() {
		FDOreDictionary.register();
		assertEquals(items("lychee"), OreDictionary.getOres("cropLychee").stream().map(ItemStack::func_77973_b).collect(Collectors.toList()));
		assertTrue(FDOreDictionary.isSweetBerry(new ItemStack(item("sweetberry"))));
		assertFalse(FDOreDictionary.isSweetBerry(new ItemStack(item("blueberry"))));
		assertEquals(13, OreDictionary.getOres("treeLeaves").size());
		// Sand and dirt at meta 1 both count as pineapple soil, but dirt's default state does not.
		assertTrue(FDOreDictionary.isPineappleSoil(Blocks.field_150354_m.func_176203_a(1)));
		assertTrue(FDOreDictionary.isPineappleSoil(Blocks.field_150346_d.func_176203_a(1)));
		assertFalse(FDOreDictionary.isPineappleSoil(Blocks.field_150346_d.func_176223_P()));
		// These fruits must have no crop entries in the ore dictionary.
		for (String none : set("cropApple cropDurian cropPineapple cropGlowberry")) assertTrue(OreDictionary.getOres(none).isEmpty(), none);
	}

	@Test
	void creativeTabOrderAndFallbacks() {
		NonNullList<ItemStack> tab = NonNullList.func_191196_a();
		FruitsDelightLegacy.CREATIVE_TAB.func_78018_a(tab);
		List<Item> items = tab.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
		assertSame(item("lychee"), FruitsDelightLegacy.CREATIVE_TAB.func_78016_d().func_77973_b());
		assertEquals(items("pear_leaves pear_sapling pear"), items.subList(0, 3));
		int durian = items.indexOf(item("durian_leaves"));
		// The durian_leaves entry must be followed by four items in a fixed order.
		assertEquals(items("durian_sapling durian durian_helmet durian_shell"), items.subList(durian + 1, durian + 5));
		int bush = items.indexOf(item("blueberry_bush"));
		// The thirteen items after blueberry_bush run across several fruits and end with
		// pear_jelly.
		assertEquals(items("blueberry lemon_tree lemon lemon_seeds cranberry hamimelon hamimelon_slice hamimelon_seeds wild_pineapple pineapple "
				+ "pineapple_slice pineapple_sapling pear_jelly"), items.subList(bush + 1, bush + 14));
		// The tab holds 20 jelly_bread stacks that each carry exactly one jelly fruit.
		assertEquals(20, tab.stream().filter(s -> s.func_77973_b() == item("jelly_bread") && FDFoodItem.getJellyFruits(s).size() == 1).count());
		assertTrue(items.indexOf(item("pear_crate")) < items.indexOf(item("hawberry_crate")));
		assertSame(item("sweetberry"), items.get(items.size() - 1));
		// Placeholder and cauldron items are left off the tab, and so are the vanilla item and the
		// glowberry borrowed from another mod.
		for (Item hidden : new Item[] {item("dummy_cauldron"), item("lemon_cauldron"), Items.field_151034_e, FruitType.GLOWBERRY.getFruit()})
			assertFalse(items.contains(hidden));
	}
}
