// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import org.dave.bonsaitrees.api.IBonsaiIntegration;
import org.dave.bonsaitrees.integration.IntegrationRegistry;
import org.dave.bonsaitrees.soils.BonsaiSoil;
import org.dave.bonsaitrees.soils.SoilRegistry;
import org.dave.bonsaitrees.trees.TreeShapeRegistry;
import org.dave.bonsaitrees.trees.TreeTypeRegistry;

@Mod(modid = "bonsaitrees", name = "Bonsai Trees", version = "1.1.4")
public class BonsaiTrees {
	public static final SoilRegistry SOILS = new SoilRegistry();
	public static final TreeTypeRegistry TREES = new TreeTypeRegistry();

	/** Integrations added by other mods up to their init are asked for soils, then trees; then shapes load. */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		BonsaiSoil dirt = new BonsaiSoil("bonsaitrees:dirt", new ItemStack(Blocks.field_150346_d));
		dirt.getProvidedTags().add("dirt");
		BonsaiSoil grass = new BonsaiSoil("bonsaitrees:grass", new ItemStack(Blocks.field_150349_c));
		grass.getProvidedTags().add("dirt");
		grass.getProvidedTags().add("grass");
		SOILS.registerBonsaiSoilIntegration(null, dirt);
		SOILS.registerBonsaiSoilIntegration(null, grass);
		for (IBonsaiIntegration integration : IntegrationRegistry.getIntegrations()) integration.registerSoils(SOILS);
		for (IBonsaiIntegration integration : IntegrationRegistry.getIntegrations()) integration.registerTrees(TREES);
		TreeShapeRegistry.reload();
	}
}
