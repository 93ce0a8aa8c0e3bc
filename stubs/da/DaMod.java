// Stand-in for the mod "da", only for the glow berry item Fruits Delight Legacy reuses; not shipped with the mod.
package da;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "da", name = "da", version = "1.0.0")
@Mod.EventBusSubscriber(modid = "da")
public class DaMod {
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().register(new ItemFood(2, 0.1F, false).setRegistryName("da", "glow_berry").func_77655_b("da.glow_berry"));
	}
}
