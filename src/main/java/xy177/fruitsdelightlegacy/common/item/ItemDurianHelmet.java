/*
 * Head-slot wearable that, while worn, keeps giving the wearer the ALIENATING effect from
 * FDEffects, on the server side only.
 */
package xy177.fruitsdelightlegacy.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.registry.FDEffects;

public final class ItemDurianHelmet extends Item {

    @Override
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EntityEquipmentSlot.HEAD;
    }

    @Override
    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
        // 40 ticks is two seconds at amplifier 0 with the ambient and particle flags on, so the
        // effect lapses shortly after the helmet comes off.
        if (!world.field_72995_K) {
            // Short ambient effect, refreshed every tick while worn
            player.func_70690_d(new PotionEffect(FDEffects.ALIENATING, 40, 0, true, true));
        }
    }
}
