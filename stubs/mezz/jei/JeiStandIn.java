// Stand-in for JEI 4.x (1.12.2), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** JEI's registration side: collects categories, recipes and catalysts by category uid. */
public final class JeiStandIn implements IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper {
	public static final JeiStandIn INSTANCE = new JeiStandIn();
	public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	public final Map<String, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<String, List<Object>> catalysts = new LinkedHashMap<>();

	private JeiStandIn() {
	}

	/** As JEI starts: every plugin's categories first, then every plugin's recipes. */
	public static void run(List<IModPlugin> plugins) {
		INSTANCE.categories.clear();
		INSTANCE.recipes.clear();
		INSTANCE.catalysts.clear();
		for (IModPlugin plugin : plugins) plugin.registerCategories(INSTANCE);
		for (IModPlugin plugin : plugins) plugin.register(INSTANCE);
	}

	@Override
	public void addRecipeCategories(IRecipeCategory... recipeCategories) {
		for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getUid(), category);
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
		// Only the arguments are kept here, while a JEI drawable also draws that texture region.
		return new Drawable(texture, u, v, width, height, null);
	}

	@Override
	public <V> IDrawable createDrawableIngredient(V ingredient) {
		return new Drawable(null, 0, 0, 16, 16, ingredient);
	}

	@Override
	public void addRecipes(Collection<?> list, String uid) {
		recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(list);
	}

	@Override
	public void addRecipeCatalyst(Object catalyst, String... uids) {
		for (String uid : uids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalyst);
	}

	/** Lays out one recipe as the recipe screen does: the wrapper's ingredients, then the category's slots. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Layout layout(String uid, IRecipeWrapper recipe) {
		Layout layout = new Layout();
		recipe.getIngredients(layout.ingredients);
		((IRecipeCategory) categories.get(uid)).setRecipe(layout, recipe, layout.ingredients);
		return layout;
	}

	public static final class Drawable implements IDrawable {
		public final ResourceLocation texture;
		public final int u, v, width, height;
		public final Object ingredient;

		Drawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient) {
			this.texture = texture;
			this.u = u;
			this.v = v;
			this.width = width;
			this.height = height;
			this.ingredient = ingredient;
		}
	}

	public static final class Ingredients implements IIngredients {
		public final Map<Class<?>, List<? extends List<?>>> inputs = new LinkedHashMap<>();
		public final Map<Class<?>, List<?>> outputs = new LinkedHashMap<>();

		@Override
		public <T> void setInputLists(Class<? extends T> type, List<List<T>> input) {
			inputs.put(type, input);
		}

		@Override
		public <T> void setOutputs(Class<? extends T> type, List<T> output) {
			outputs.put(type, output);
		}
	}

	public static final class Slot {
		public final int x;
		public List<ItemStack> stacks = Collections.emptyList();

		Slot(int x) {
			this.x = x;
		}
	}

	public static final class Layout implements IRecipeLayout, IGuiItemStackGroup {
		public final Map<Integer, Slot> slots = new TreeMap<>();
		public final Ingredients ingredients = new Ingredients();

		@Override
		public IGuiItemStackGroup getItemStacks() {
			return this;
		}

		@Override
		public void init(int slot, boolean input, int x, int y) {
			// The input flag and y are dropped here, while JEI's own group keeps both for each
			// slot.
			slots.put(slot, new Slot(x));
		}

		@Override
		public void set(int slot, ItemStack stack) {
			set(slot, Collections.singletonList(stack));
		}

		@Override
		public void set(int slot, List<ItemStack> stacks) {
			slots.get(slot).stacks = stacks;
		}
	}
}
