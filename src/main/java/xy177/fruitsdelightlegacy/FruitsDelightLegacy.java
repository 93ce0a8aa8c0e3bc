/*
 * Entry point of the Forge mod for Minecraft 1.12.2. It declares load order against its
 * dependencies, runs setup across the pre-init, init and post-init phases, and registers potions,
 * blocks, items and crafting recipes from static registry-event handlers. Pre-init stores the
 * logger and loads config, then registers fluids and the plant world generator. Init sets up
 * dispenser behaviors, compatibility hooks and runtime recipes. Post-init hands foods, crops and
 * bonsai shapes to other mods' systems. The logger is shared through getLogger once pre-init has
 * set it.
 */
package xy177.fruitsdelightlegacy;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

import xy177.fruitsdelightlegacy.common.compat.biomes.BOPBiomeCompat;
import xy177.fruitsdelightlegacy.common.compat.bonsai.BonsaiTreesCompat;
import xy177.fruitsdelightlegacy.common.compat.cherry.CherryOnCompat;
import xy177.fruitsdelightlegacy.common.compat.nutrition.NutritionCompat;
import xy177.fruitsdelightlegacy.common.compat.seasons.SereneSeasonsCompat;
import xy177.fruitsdelightlegacy.common.compat.toughasnails.ToughAsNailsCompat;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.event.FDCauldronEvents;
import xy177.fruitsdelightlegacy.common.recipe.FDRecipeRegistry;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDCreativeTab;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.common.registry.FDFluids;
import xy177.fruitsdelightlegacy.common.registry.FDItems;
import xy177.fruitsdelightlegacy.common.world.FDPlantWorldGenerator;

/**
 * Forge dependency string: "required-after" entries must be installed and load first, with
 * mixinbooter at version 10.7 or above. Plain "after" entries only set ordering when that mod is
 * present. "before:sereneseasons" makes this mod load ahead of that one.
 */
@Mod(
		modid = FruitsDelightLegacy.MODID,
		name = FruitsDelightLegacy.NAME,
		version = FruitsDelightLegacy.VERSION,
		dependencies = "required-after:farmersdelight;" +
				"required-after:mixinbooter@[10.7,);" +
				"after:futuremc;" + "after:da;" + "after:depthsupdate;" + "after:suikecherry;"
				+ "after:biomesoplenty;" +"after:bonsaitrees;" +"after:nutrition;" + "after:toughasnails;" +
				"before:sereneseasons",
		acceptedMinecraftVersions = "[1.12.2]"
)
@Mod.EventBusSubscriber(modid = FruitsDelightLegacy.MODID)
public final class FruitsDelightLegacy {
	public static final String MODID = "fruits_delight_legacy";
	public static final String NAME = "Fruits Delight Legacy";
	public static final String VERSION = "1.0.0";

	/**
	 * Alias of FDCreativeTab.INSTANCE, exposed so other code can reach the tab through the mod
	 * class.
	 */
	public static final CreativeTabs CREATIVE_TAB = FDCreativeTab.INSTANCE;

	/**
	 * Null until preInit runs, so getLogger returns null to any caller that runs earlier.
	 */
	private static Logger logger;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		logger = event.getModLog();
		// Config is loaded as the first registration step of preInit, ahead of fluid and
		// world-generator registration.
		FDLConfig.load(event.getModConfigurationDirectory());
		FDFluids.register();
		// The second argument is the generator weight. Forge runs generators in ascending weight
		// order, so 0 puts this one among the earliest.
		GameRegistry.registerWorldGenerator(new FDPlantWorldGenerator(), 0);
		logger.info("Initializing {}.", NAME);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Init comes after the registry events have filled the block, item and potion registries,
		// so the FD registry fields are populated by the time these compat hooks run.
		FDCauldronEvents.initDispenserBehaviors();
		BonsaiTreesCompat.init();
		ToughAsNailsCompat.registerDrinks();
		CherryOnCompat.init();
		BOPBiomeCompat.init();
		FDRecipeRegistry.registerRuntimeRecipes();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// Post-init runs after every mod's init, so these calls reach other mods once their own
		// setup is finished.
		BonsaiTreesCompat.registerShapes();
		NutritionCompat.registerFoods();
		SereneSeasonsCompat.registerCrops();
	}

	public static Logger getLogger() {
		return logger;
	}

	@SubscribeEvent
	public static void registerPotions(RegistryEvent.Register<Potion> event) {
		FDEffects.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		FDBlocks.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		FDItems.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
		FDRecipeRegistry.registerCraftingRecipes(event.getRegistry());
	}

}
