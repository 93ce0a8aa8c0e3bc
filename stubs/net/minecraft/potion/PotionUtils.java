// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

// Reads and writes only the custom effect list; potion types are not rebuilt.
public class PotionUtils {
	public static List<PotionEffect> func_185189_a(ItemStack stack) {
		List<PotionEffect> effects = new ArrayList<>();
		if (stack.func_77942_o()) {
			NBTTagList list = stack.func_77978_p().func_150295_c("CustomPotionEffects", 10);
			for (int i = 0; i < list.func_74745_c(); i++) {
				PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
				if (effect != null) {
					effects.add(effect);
				}
			}
		}
		return effects;
	}

	public static ItemStack func_185184_a(ItemStack stack, Collection<PotionEffect> effects) {
		// An empty collection still writes an empty list here; the game returns the stack
		// untouched.
		NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		NBTTagList list = tag.func_150295_c("CustomPotionEffects", 10);
		for (PotionEffect effect : effects) {
			list.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
		}
		tag.func_74782_a("CustomPotionEffects", list);
		stack.func_77982_d(tag);
		return stack;
	}
}
