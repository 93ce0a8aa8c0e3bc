// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
	boolean func_77569_a(InventoryCrafting inv, World world);

	ItemStack func_77572_b(InventoryCrafting inv);

	boolean func_194133_a(int width, int height);

	ItemStack func_77571_b();

	default NonNullList<Ingredient> func_192400_c() {
		return NonNullList.func_191196_a();
	}

	// Dynamic recipes stay out of the recipe book.
	default boolean func_192399_d() {
		return false;
	}

	// Each slot leaves its item's container behind.
	default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
		NonNullList<ItemStack> left = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < left.size(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			left.set(i, stack.func_77973_b().getContainerItem(stack));
		}
		return left;
	}
}
