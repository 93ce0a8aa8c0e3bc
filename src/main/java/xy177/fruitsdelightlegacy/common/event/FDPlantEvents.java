/*
 * Puts a fruit sapling into an empty vanilla flower pot by replacing the pot block with the
 * matching BlockPottedFruitSapling. The click handler returns early unless the block is a flower
 * pot, its tile entity holds nothing, and findPottedBlock maps the held item to a potted block. It
 * then cancels the click and, on the server only, swaps the block and spends the sapling.
 */
package xy177.fruitsdelightlegacy.common.event;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xy177.fruitsdelightlegacy.common.block.plant.BlockPottedFruitSapling;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;

/**
 * Flower pot interactions with fruit saplings.
 */
@Mod.EventBusSubscriber(modid = "fruits_delight_legacy")
public final class FDPlantEvents {

    private FDPlantEvents() {}

    @SubscribeEvent
    public static void onFlowerPotInteraction(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150457_bL) {
            return;
        }
        TileEntity tile = world.func_175625_s(pos);
        // A pot that already holds something, or lacks the flower pot tile entity, is left to the
        // normal pot handling.
        if (!(tile instanceof TileEntityFlowerPot) || !((TileEntityFlowerPot) tile).func_184403_b().func_190926_b()) {
            return;
        }
        ItemStack held = event.getItemStack();
        if (held.func_190926_b()) {
            return;
        }
        BlockPottedFruitSapling potted = findPottedBlock(held.func_77973_b());
        if (potted == null) {
            return;
        }
        EntityPlayer player = event.getEntityPlayer();
        // The click is cancelled on both sides so the block's own right-click handling does not
        // also run on the sapling.
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (!world.field_72995_K) {
            // Flag 3 notifies neighbours and sends the new state to clients, and the potted
            // block's default state replaces the pot entirely.
            world.func_180501_a(pos, potted.func_176223_P(), 3);
            // Creative players plant without spending the sapling.
            if (!player.field_71075_bZ.field_75098_d) {
                held.func_190918_g(1);
            }
        }
    }

    private static BlockPottedFruitSapling findPottedBlock(Item held) {
        // A linear search compares the held item with the item form of each potted fruit's sapling
        // block. It returns null when nothing matches, which makes the handler ignore the click.
        for (Map.Entry<FruitType, BlockPottedFruitSapling> entry : FDPlants.POTTED_SAPLINGS.entrySet()) {
            if (held == Item.func_150898_a(FDPlants.TREE_SAPLINGS.get(entry.getKey()))) {
                return entry.getValue();
            }
        }
        return null;
    }
}
