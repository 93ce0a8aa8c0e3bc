// Stand-in for Nutrition, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package ca.wescook.nutrition.events;

import ca.wescook.nutrition.capabilities.INutrientManager;
import ca.wescook.nutrition.nutrients.Nutrient;
import ca.wescook.nutrition.nutrients.NutrientUtils;
import ca.wescook.nutrition.proxy.ClientProxy;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Eating a listed food raises the eater's nutrients. */
@Mod.EventBusSubscriber(modid = "nutrition")
public class EventEatFood {
	private static final Capability<INutrientManager> NUTRITION_CAPABILITY = new Capability<>("nutrition:nutrient_manager", INutrientManager.Impl::new);

	@SubscribeEvent
	public static void onEat(LivingEntityUseItemEvent.Finish event) {
		if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer) event.getEntityLiving();
		ItemStack food = event.getItem();
		List<Nutrient> nutrients = NutrientUtils.getFoodNutrients(food);
		float amount = NutrientUtils.calculateNutrition(food, nutrients);
		INutrientManager manager = player.field_70170_p.field_72995_K ? ClientProxy.localNutrition : player.getCapability(NUTRITION_CAPABILITY, null);
		if (manager != null && amount > 0) manager.add(nutrients, amount);
	}
}
