// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.soils;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import org.dave.bonsaitrees.api.IBonsaiIntegration;
import org.dave.bonsaitrees.api.IBonsaiSoil;

public class SoilRegistry {
	public final Map<String, IBonsaiSoil> soils = new LinkedHashMap<>();

	public void registerBonsaiSoilIntegration(IBonsaiIntegration integration, IBonsaiSoil soil) {
		soils.put(soil.getName(), soil);
	}

	/** The soil whose block item matches the stack, or null. */
	public IBonsaiSoil getTypeByStack(ItemStack stack) {
		for (IBonsaiSoil soil : soils.values()) if (soil.getSoilStack().func_77969_a(stack)) return soil;
		return null;
	}
}
