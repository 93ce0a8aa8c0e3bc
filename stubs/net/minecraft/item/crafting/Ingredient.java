// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient field_193370_a = new Ingredient();

	private final ItemStack[] field_193371_b;

	protected Ingredient(ItemStack... stacks) {
		this.field_193371_b = stacks;
	}

	public static Ingredient func_193369_a(ItemStack... stacks) {
		return stacks.length == 0 ? field_193370_a : new Ingredient(stacks);
	}

	// The empty ingredient matches only an empty slot; metadata 32767 matches any.
	@Override
	public boolean apply(@Nullable ItemStack stack) {
		// Null matches any ingredient here; vanilla's filled ones reject it.
		if (stack == null || this == field_193370_a) {
			return stack == null || stack.func_190926_b();
		}
		for (ItemStack s : field_193371_b) {
			if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == 32767 || s.func_77960_j() == stack.func_77960_j())) {
				return true;
			}
		}
		return false;
	}
}
