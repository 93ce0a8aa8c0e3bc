// Stand-in for Serene Seasons, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package sereneseasons.config;

public class FertilityConfig {
	public static SeasonalFertility seasonal_fertility = new SeasonalFertility();

	/** Block and item ids fertile in each season; other mods may replace the arrays until postInit. */
	public static class SeasonalFertility {
		public String[] spring_crops = {"minecraft:potatoes", "minecraft:carrots"};
		public String[] summer_crops = {"minecraft:wheat", "minecraft:melon_stem"};
		public String[] autumn_crops = {"minecraft:pumpkin_stem", "minecraft:beetroots"};
		public String[] winter_crops = {};
	}
}
