/*
 * Declares one setter that hands an implementing object its EntityPlayer.
 */
package xy177.fruitsdelightlegacy.common.effect;

import net.minecraft.entity.player.EntityPlayer;

public interface FoodStatsOwner {
    void fruitsDelightLegacy$setPlayer(EntityPlayer player);
}
