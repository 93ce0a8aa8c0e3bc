/*
 * Adds a sweetberry to the drops when a player breaks grass, fern or double tall grass with a
 * knife, with a 30% chance. This applies only while FDItems reports that sweetberries come from
 * this mod's own fruit. Each check returns early, so the random roll is taken only when all the
 * others pass.
 */
package xy177.fruitsdelightlegacy.common.event;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;

import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

/**
 * Fallback fruit sources for fruits provided by this mod itself.
 */
@Mod.EventBusSubscriber(modid = "fruits_delight_legacy")
public final class FDFallbackFruitEvents {

    private FDFallbackFruitEvents() {}

    /** When the local sweetberry is used: breaking grass with a knife has a 30% chance for a sweetberry. */
    @SubscribeEvent
    public static void addSweetberryDrop(BlockEvent.HarvestDropsEvent event) {
        // Client-side events and breaks with no harvesting player are skipped; only the server
        // adds drops.
        if (event.getWorld().field_72995_K || event.getHarvester() == null) {
            return;
        }
        if (!FDItems.usesLocalFruit(FruitType.SWEETBERRY)) {
            return;
        }
        // Only the main-hand item is tested with ItemKnife.isKnife.
        if (!ItemKnife.isKnife(event.getHarvester().func_184614_ca())) {
            return;
        }
        if (!isGrass(event)) {
            return;
        }
        // nextFloat lies in [0, 1), so only values below 0.3 pass, which is a 30% chance.
        if (event.getWorld().field_73012_v.nextFloat() >= 0.3F) {
            return;
        }
        // One berry is appended to the block's existing drops rather than replacing them.
        event.getDrops().add(new ItemStack(FruitType.SWEETBERRY.getFruit()));
    }

    private static boolean isGrass(BlockEvent.HarvestDropsEvent event) {
        // Single tall grass counts for its GRASS and FERN variants; its other variants are
        // excluded.
        if (event.getState().func_177230_c() == Blocks.field_150329_H) {
            BlockTallGrass.EnumType type = event.getState().func_177229_b(BlockTallGrass.field_176497_a);
            return type == BlockTallGrass.EnumType.GRASS || type == BlockTallGrass.EnumType.FERN;
        }
        // Of the double plants, only the GRASS variant counts.
        return event.getState().func_177230_c() == Blocks.field_150398_cm
                && event.getState().func_177229_b(BlockDoublePlant.field_176493_a) == BlockDoublePlant.EnumPlantType.GRASS;
    }
}
