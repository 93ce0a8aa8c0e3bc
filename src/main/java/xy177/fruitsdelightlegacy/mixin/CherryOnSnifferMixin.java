/*
 * Changes what the sniffer entity from another mod digs up. The stack passed to spawnAsEntity
 * inside digSuccess is intercepted and, with a 5% chance, replaced by a single durian sapling
 * looked up in the Forge item registry.
 */
package xy177.fruitsdelightlegacy.mixin;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(targets = "suike.suikecherry.entity.sniffer.SnifferEntity", remap = false)
public abstract class CherryOnSnifferMixin {
    private static final ResourceLocation DURIAN_SAPLING = new ResourceLocation("fruits_delight_legacy", "durian_sapling");

    /**
     * Shadowed from the target so that the roll uses the sniffer's own random source.
     */
    @Shadow(remap = false)
    public abstract Random getRandom();

    @ModifyArg(
            method = "digSuccess",
            at = @At(value = "INVOKE", target = "Lsuike/suikecherry/entity/sniffer/SnifferEntity;spawnAsEntity(Lnet/minecraft/item/ItemStack;Lsuike/suikecherry/data/AxisPosition;)V", remap = false),
            index = 0,
            remap = false
    )
    private ItemStack fruitsDelightLegacy$replaceDiggingDrop(ItemStack original) {
        Item sapling = ForgeRegistries.ITEMS.getValue(DURIAN_SAPLING);
        // If no item is registered under the sapling name, the original drop is always kept.
        // Otherwise a nextFloat roll in [0,1) below 0.05 gives a new one-item stack: a roll of
        // 0.03 swaps the drop, and a roll of 0.2 keeps it.
        return sapling != null && this.getRandom().nextFloat() < 0.05F ? new ItemStack(sapling) : original;
    }
}
