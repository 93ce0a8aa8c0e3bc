// Stand-in for Tough As Nails, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package toughasnails;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import toughasnails.config.json.DrinkData;
import toughasnails.init.ModConfig;

/** Finishing an item listed in the drink data quenches the player's thirst. */
@Mod(modid = "toughasnails", name = "Tough As Nails", version = "3.1.0")
@Mod.EventBusSubscriber(modid = "toughasnails")
public class ToughAsNails {
	public static final Capability<Thirst> THIRST = new Capability<>("toughasnails:thirst", Thirst::new);

	/** Thirst 0-20 and hydration, which never exceeds thirst. */
	public static class Thirst {
		public int thirst = 20;
		public float hydration = 5F;
	}

	@SubscribeEvent
	public static void onDrink(LivingEntityUseItemEvent.Finish event) {
		if (!(event.getEntityLiving() instanceof EntityPlayer) || event.getEntityLiving().field_70170_p.field_72995_K) return;
		ItemStack stack = event.getItem();
		List<DrinkData> drinks = ModConfig.drinkData.get(String.valueOf(stack.func_77973_b().getRegistryName()));
		if (drinks == null) return;
		Thirst data = event.getEntityLiving().getCapability(THIRST, null);
		for (DrinkData drink : drinks) {
			if (drink.predicate.apply(stack)) {
				data.thirst = Math.min(20, data.thirst + drink.thirstRestored);
				data.hydration = Math.min(data.thirst, data.hydration + drink.thirstRestored * drink.hydrationRestored * 2F);
				return;
			}
		}
	}
}
