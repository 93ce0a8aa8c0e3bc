// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	public final int field_77576_b;
	public final int field_77577_c;
	public final NonNullList<Ingredient> field_77574_d;
	private final ItemStack field_77575_e;

	/**
	 * The group argument is dropped, whereas vanilla keeps it for grouping recipes in the recipe
	 * book.
	 */
	public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = ingredients;
		this.field_77575_e = result;
	}

	// The pattern may sit anywhere in the grid, mirrored or not.
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		for (int x = 0; x <= inv.func_174922_i() - field_77576_b; x++) {
			for (int y = 0; y <= inv.func_174923_h() - field_77577_c; y++) {
				if (matches(inv, x, y, true) || matches(inv, x, y, false)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matches(InventoryCrafting inv, int x0, int y0, boolean mirror) {
		for (int x = 0; x < inv.func_174922_i(); x++) {
			for (int y = 0; y < inv.func_174923_h(); y++) {
				int px = x - x0, py = y - y0;
				Ingredient ingredient = Ingredient.field_193370_a;
				if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c) {
					ingredient = field_77574_d.get((mirror ? field_77576_b - px - 1 : px) + py * field_77576_b);
				}
				if (!ingredient.apply(inv.func_70463_b(x, y))) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return field_77575_e.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		return width >= field_77576_b && height >= field_77577_c;
	}

	@Override
	public ItemStack func_77571_b() {
		return field_77575_e;
	}
}
