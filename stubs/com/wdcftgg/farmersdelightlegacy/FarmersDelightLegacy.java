// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "farmersdelight", name = "Farmer's Delight Legacy", version = "1.0.0")
@Mod.EventBusSubscriber(modid = "farmersdelight")
public class FarmersDelightLegacy {
	/**
	 * This stub registers just one block, the stove; the real mod registers many more blocks and
	 * items.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		ModBlocks.STOVE = new Block(Material.field_151573_f).setRegistryName("farmersdelight", "stove");
		ModBlocks.STOVE.func_149663_c("farmersdelight.stove");
		event.getRegistry().register(ModBlocks.STOVE);
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().register(new ItemBlock(ModBlocks.STOVE).setRegistryName("farmersdelight", "stove"));
		event.getRegistry().register(new ItemKnife().setRegistryName("farmersdelight", "iron_knife").func_77655_b("farmersdelight.iron_knife"));
	}
}
