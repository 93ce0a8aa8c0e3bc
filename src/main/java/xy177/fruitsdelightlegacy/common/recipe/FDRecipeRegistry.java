package xy177.fruitsdelightlegacy.common.recipe;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.item.FDFoodItem;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;
import xy177.fruitsdelightlegacy.common.registry.FDOreDictionary;

public final class FDRecipeRegistry {
	private FDRecipeRegistry() {
	}

	/**
	 * The recipe event comes after blocks and items, so every crate and fruit item exists here.
	 */
	public static void registerCraftingRecipes(IForgeRegistry<IRecipe> registry) {
		// Nothing else sets up the ore names, and this runs once the fruit items exist.
		FDOreDictionary.register();
		// One dynamic recipe covers every pairing of jelly and jelly-taking food.
		registry.register(new JellyRecipe().setRegistryName("fruits_delight_legacy", "jelly_topping"));
		for (Map.Entry<FruitType, Block> entry : FDBlocks.CRATES.entrySet()) {
			// Nine of a fruit fill a 3x3 grid into its crate, and one crate gives the nine back.
			String id = entry.getKey().getId() + "_crate";
			// Read from FruitType, which FDItems fills in before this event.
			Item fruit = entry.getKey().getFruit();
			ItemStack crate = new ItemStack(entry.getValue());
			// Empty group; all nine slots hold the same fruit.
			registry.register(new ShapedRecipes("", 3, 3, NonNullList.func_191197_a(9, Ingredient.func_193369_a(new ItemStack(fruit))), crate)
					.setRegistryName("fruits_delight_legacy", id));
			registry.register(new ShapelessRecipes("", new ItemStack(fruit, 9), NonNullList.func_193580_a(Ingredient.field_193370_a, Ingredient.func_193369_a(crate)))
					.setRegistryName("fruits_delight_legacy", id + "_unpack"));
		}
	}

	public static void registerRuntimeRecipes() {
		// Needs the pear item set already; each baked pear gives 0.35 experience.
		GameRegistry.addSmelting(FruitType.PEAR.getFruit(), new ItemStack(FDItems.FOODS.get(FDFood.BAKED_PEAR)), 0.35F);
	}

	/**
	 * One food whose FDFood allows jelly plus one jelly, anywhere in the grid, gives that food with
	 * one more layer of the jelly's fruit; the jelly's bottle stays behind as its container.
	 */
	static final class JellyRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
		@Override
		public boolean func_77569_a(InventoryCrafting inventory, World world) {
			// Matching runs the full assembly, so both follow one rule set.
			return !func_77572_b(inventory).func_190926_b();
		}

		@Override
		public ItemStack func_77572_b(InventoryCrafting inventory) {
			ItemStack food = ItemStack.field_190927_a;
			FruitType jelly = null;
			// Every slot is checked, so a stray item anywhere spoils the match.
			for (int i = 0; i < inventory.func_70302_i_(); i++) {
				ItemStack stack = inventory.func_70301_a(i);
				if (stack.func_190926_b()) continue;
				FruitType fruit = jellyFruit(stack.func_77973_b());
				// The first jelly is kept; a second one falls through to the failing branch.
				if (fruit != null && jelly == null) {
					jelly = fruit;
				} else if (fruit == null && food.func_190926_b() && allowsJelly(stack.func_77973_b())) {
					food = stack;
				} else {
					// Anything else, or a second food or jelly, spoils the match.
					return ItemStack.field_190927_a;
				}
			}
			// Both a jelly and a food are needed; either alone gives nothing.
			if (jelly == null || food.func_190926_b()) return ItemStack.field_190927_a;
			// The copy keeps the food's data and earlier layers; five breads with one jelly give
			// one bread with one more layer.
			ItemStack result = food.func_77946_l();
			result.func_190920_e(1);
			FDFoodItem.addJelly(result, jelly);
			return result;
		}

		@Override
		public boolean func_194133_a(int width, int height) {
			// At least two slots: one for the food, one for the jelly.
			return width * height >= 2;
		}

		/**
		 * The result depends on the grid, so there is no fixed output to show.
		 */
		@Override
		public ItemStack func_77571_b() {
			return ItemStack.field_190927_a;
		}

		@Override
		public boolean func_192399_d() {
			return true;
		}

		private static FruitType jellyFruit(Item item) {
			// Null when the item is no jelly.
			for (Map.Entry<FruitType, ? extends Item> entry : FDItems.JELLIES.entrySet()) {
				if (entry.getValue() == item) return entry.getKey();
			}
			return null;
		}

		private static boolean allowsJelly(Item item) {
			// True only for the item of a food with allowJelly.
			for (FDFood food : FDFood.values()) {
				if (food.allowJelly && FDItems.FOODS.get(food) == item) return true;
			}
			return false;
		}
	}
}
