// Stand-in for Cherry On, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package suike.suikecherry;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "suikecherry", name = "Cherry On", version = "1.0.0")
@Mod.EventBusSubscriber(modid = "suikecherry")
public class SuikeCherry {
	/** What a sniffer digs up. */
	public static Item TORCHFLOWER_SEEDS;

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		TORCHFLOWER_SEEDS = new Item().setRegistryName("suikecherry", "torchflower_seeds").func_77655_b("suikecherry.torchflower_seeds");
		event.getRegistry().register(TORCHFLOWER_SEEDS);
	}
}
