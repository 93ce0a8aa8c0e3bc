// Stand-in for Cherry On, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package suike.suikecherry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "suikecherry", name = "Cherry On", version = "1.0.0")
@Mod.EventBusSubscriber(modid = "suikecherry")
public class SuikeCherry {
	/** What a sniffer digs up. */
	public static Item TORCHFLOWER_SEEDS;
	/** Brushable sand with something buried in it. */
	public static Block SUSPICIOUS_SAND;

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		SUSPICIOUS_SAND = new BlockFalling().setRegistryName("suikecherry", "suspicious_sand");
		event.getRegistry().register(SUSPICIOUS_SAND);
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		TORCHFLOWER_SEEDS = new Item().setRegistryName("suikecherry", "torchflower_seeds").func_77655_b("suikecherry.torchflower_seeds");
		event.getRegistry().register(TORCHFLOWER_SEEDS);
	}
}
