package xy177.fruitsdelightlegacy.common.effect;

import net.minecraft.potion.Potion;

/**
 * Base of the mod's effects: registry name fruits_delight_legacy:<name>, translation key
 * effect.fruits_delight_legacy.<name>.
 */
public class FDPotion extends Potion {
    /**
     * Registry name and translation key come from one name: "rage" gives
     * effect.fruits_delight_legacy.rage.
     */
    public FDPotion(String name, boolean bad, int color) {
        super(bad, color);
        setRegistryName("fruits_delight_legacy", name);
        func_76390_b("effect.fruits_delight_legacy." + name);
    }
}
