// Stand-in for Tough As Nails, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package toughasnails.init;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import toughasnails.config.json.DrinkData;

public class ModConfig {
	/** Item registry name to the drink entries that item may match. */
	public static Map<String, List<DrinkData>> drinkData = new HashMap<>();
}
