/*
 * Checks the JEI integration for the mod's two cauldron recipe categories, the normal one and the
 * heated one, through the shared JeiStandIn.INSTANCE. The JEI plugins have already run inside
 * Launcher.load(), so each test reads the categories, recipes and catalysts maps that those
 * plugins filled. layouts turns each registered recipe wrapper into a Layout, and slot and kinds
 * read items out of the layout slots. The last test re-runs the plugins with cauldron recipes
 * switched off and then runs them again in a finally block, so the maps are full again for any
 * later test.
 */
package xy177.fruitsdelightlegacy;

import static org.junit.jupiter.api.Assertions.*;
import static xy177.fruitsdelightlegacy.RegistrationTest.*;

import java.util.*;
import java.util.stream.Collectors;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;
import launcher.Launcher;
import mezz.jei.JeiStandIn;
import mezz.jei.JeiStandIn.*;
import mezz.jei.api.recipe.*;
import net.minecraft.init.Items;
import net.minecraft.item.*;
import org.junit.jupiter.api.*;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;

class JeiTest {
	/**
	 * Category uids: HEATED is the NORMAL uid followed by "_heated", and both key the categories,
	 * recipes and catalysts maps.
	 */
	static final String NORMAL = "fruits_delight_legacy.cauldron", HEATED = NORMAL + "_heated";
	static final JeiStandIn JEI = JeiStandIn.INSTANCE;

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	static List<Layout> layouts(String uid) {
		// Looks up the recipe list for the uid and lays out each entry as an IRecipeWrapper,
		// keeping the recipe order. A uid with no recipe list gives null here, so callers only
		// pass NORMAL or HEATED.
		return JEI.recipes.get(uid).stream().map(r -> JEI.layout(uid, (IRecipeWrapper) r)).collect(Collectors.toList());
	}

	static ItemStack slot(Layout layout, int slot) {
		List<ItemStack> stacks = layout.slots.get(slot).stacks;
		// A slot can list no stacks, so it falls back to ItemStack.field_190927_a. Otherwise it
		// returns the first listed stack, which is the one that sets the item and count used
		// below.
		return stacks.isEmpty() ? ItemStack.field_190927_a : stacks.get(0);
	}

	static List<Item> kinds(List<?> stacks) {
		// Each element must be an ItemStack or the cast fails. The list keeps the input order, so
		// tests can compare the sequence directly.
		return stacks.stream().map(s -> ((ItemStack) s).func_77973_b()).collect(Collectors.toList());
	}

	@Test
	void twoCauldronCategoriesWithTheirLayout() {
		IRecipeCategory<?> normal = JEI.categories.get(NORMAL);
		assertEquals("Fruit Cauldron", normal.getTitle());
		assertEquals("Fruits Delight Legacy", normal.getModName());
		Drawable back = (Drawable) normal.getBackground();
		assertEquals("fruits_delight_legacy:textures/jei/background.png", back.texture.toString());
		// The background is a 108 by 18 region of the texture, starting at u 0, v 18.
		assertEquals(Arrays.asList(0, 18, 108, 18), Arrays.asList(back.u, back.v, back.width, back.height));
		assertSame(item("dummy_cauldron"), ((ItemStack) ((Drawable) normal.getIcon()).ingredient).func_77973_b());
		// The four slots of the first normal recipe sit at x 0, 18, 72 and 90, in slot-map order.
		assertEquals(Arrays.asList(0, 18, 72, 90), layouts(NORMAL).get(0).slots.values().stream().map(s -> s.x).collect(Collectors.toList()));
	}

	@Test
	void cauldronRecipesSplitByHeatWithFruitCounts() {
		List<Layout> normal = layouts(NORMAL);
		assertEquals(61, normal.size());
		// The first normal recipe reads cauldron, then lemon slice, then lemonade cauldron across
		// slots 0 to 2, and it has exactly one output stack.
		assertEquals(items("dummy_cauldron lemon_slice lemonade_cauldron"), kinds(Arrays.asList(slot(normal.get(0), 0),
				slot(normal.get(0), 1), slot(normal.get(0), 2))));
		assertEquals(1, normal.get(0).ingredients.outputs.get(ItemStack.class).size());
		// The bottling recipe is found by kiwi_jelly in slot 3. It must list two output stacks,
		// unlike the single output of the recipe above.
		Layout bottling = normal.stream().filter(l -> slot(l, 3).func_77973_b() == item("kiwi_jelly")).findFirst().get();
		assertEquals(2, bottling.ingredients.outputs.get(ItemStack.class).size());
		Map<Item, Integer> n = new HashMap<>();
		// Maps each heated recipe's slot-1 item to its stack size. If two recipes share a slot-1
		// item, the later one overwrites the earlier.
		for (Layout l : layouts(HEATED)) n.put(slot(l, 1).func_77973_b(), slot(l, 1).func_190916_E());
		assertEquals(60, JEI.recipes.get(HEATED).size());
		// The heated recipes take 3 pears, 6 hawberries or 12 sweet berries. A fruit missing from
		// the map would appear as null and fail the comparison.
		assertEquals(Arrays.asList(3, 6, 12), items("pear hawberry sweetberry").stream().map(n::get).collect(Collectors.toList()));
	}

	@Test
	void catalystsAndCauldronRecipesOffLeaveEmptyCategories() {
		assertEquals(Arrays.asList(Items.field_151066_bu), kinds(JEI.catalysts.get(NORMAL)));
		// The heated category keeps the normal catalyst in first place and adds three more items
		// after it, ending with the STOVE block's item.
		assertEquals(Arrays.asList(Items.field_151066_bu, Items.field_151129_at, Items.field_151033_d, Item.func_150898_a(ModBlocks.STOVE)),
				kinds(JEI.catalysts.get(HEATED)));
		try {
			FDLConfig.enableCauldronRecipes = false;
			JeiStandIn.run(Launcher.JEI_PLUGINS);
			// With cauldron recipes disabled, both categories are still registered, but no recipes
			// or catalysts are added for them.
			assertEquals(2, JEI.categories.size());
			assertTrue(JEI.recipes.isEmpty() && JEI.catalysts.isEmpty());
		} finally {
			// Restoring the flag and re-running the plugins rebuilds the maps, so later tests see
			// all the recipes again whether this test passes or fails.
			FDLConfig.enableCauldronRecipes = true;
			JeiStandIn.run(Launcher.JEI_PLUGINS);
		}
	}
}
