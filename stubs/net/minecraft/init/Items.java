// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

public class Items {
	public static final Item field_190931_a = item(new Item(), "air");
	public static final Item field_151034_e = item(new ItemFood(4, 0.3F, false), "apple");
	public static final Item field_151055_y = item(new Item(), "stick");
	public static final Item field_151054_z = item(new Item(), "bowl");
	public static final Item field_151015_O = item(new Item(), "wheat");
	/**
	 * Every entry here is a bare Item or ItemFood, so flint and steel, the lava bucket and the
	 * others lack their vanilla use behaviour.
	 */
	public static final Item field_151033_d = item(new Item().func_77625_d(1), "flint_and_steel");
	public static final Item field_151129_at = item(new Item().func_77625_d(1), "lava_bucket");
	public static final Item field_151069_bo = item(new Item(), "glass_bottle");
	public static final Item field_151066_bu = item(new Item(), "cauldron");
	public static final Item field_151102_aT = item(new Item(), "sugar");
	public static final Item field_151123_aH = item(new Item(), "slime_ball");
	public static final Item field_151162_bE = item(new Item(), "flower_pot");

	private static Item item(Item item, String id) {
		return item.func_77655_b(id).setRegistryName("minecraft", id);
	}
}
