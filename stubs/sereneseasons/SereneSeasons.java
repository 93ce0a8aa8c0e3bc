// Stand-in for Serene Seasons, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package sereneseasons;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraftforge.event.terraingen.SaplingGrowTreeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import sereneseasons.config.FertilityConfig;

/** Listed crops grow only in the seasons whose lists name them; unlisted ones always grow. */
@Mod(modid = "sereneseasons", name = "Serene Seasons", version = "1.2.18")
@Mod.EventBusSubscriber(modid = "sereneseasons")
public class SereneSeasons {
	public enum Season { SPRING, SUMMER, AUTUMN, WINTER }

	/**
	 * The season stays at spring in this stub because nothing here ever changes it, unlike Serene
	 * Seasons, where the season moves on as world time passes.
	 */
	public static Season season = Season.SPRING;
	public static final Map<String, Set<Season>> FERTILE = new HashMap<>();

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		FertilityConfig.SeasonalFertility f = FertilityConfig.seasonal_fertility;
		String[][] lists = {f.spring_crops, f.summer_crops, f.autumn_crops, f.winter_crops};
		FERTILE.clear();
		for (Season s : Season.values())
			for (String id : lists[s.ordinal()]) FERTILE.computeIfAbsent(id, k -> EnumSet.noneOf(Season.class)).add(s);
	}

	public static boolean isFertile(Block block) {
		Set<Season> seasons = FERTILE.get(String.valueOf(block.getRegistryName()));
		return seasons == null || seasons.contains(season);
	}

	@SubscribeEvent
	public static void onCropGrow(BlockEvent.CropGrowEvent.Pre event) {
		if (!isFertile(event.getState().func_177230_c())) event.setResult(Event.Result.DENY);
	}

	@SubscribeEvent
	public static void onSaplingGrow(SaplingGrowTreeEvent event) {
		if (!isFertile(event.getWorld().func_180495_p(event.getPos()).func_177230_c())) event.setResult(Event.Result.DENY);
	}
}
