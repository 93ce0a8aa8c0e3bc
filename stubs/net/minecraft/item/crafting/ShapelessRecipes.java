// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	private final ItemStack field_77580_a;
	public final NonNullList<Ingredient> field_77579_b;

	public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients) {
		this.field_77580_a = output;
		this.field_77579_b = ingredients;
	}

	// Every filled slot takes one ingredient, in any order, and none may be left over.
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		List<Ingredient> left = new ArrayList<>(field_77579_b);
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack.func_190926_b()) {
				continue;
			}
			int j = 0;
			while (j < left.size() && !left.get(j).apply(stack)) {
				j++;
			}
			if (j == left.size()) {
				return false;
			}
			left.remove(j);
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return field_77580_a.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		return width * height >= field_77579_b.size();
	}

	@Override
	public ItemStack func_77571_b() {
		return field_77580_a;
	}
}
