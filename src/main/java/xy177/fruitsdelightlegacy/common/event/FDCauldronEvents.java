/*
 * Turns a full vanilla water cauldron into one of the mod's cauldrons when a player right-clicks
 * it with a lemon slice or a fruit jelly, or when a dispenser pushes one in.
 * getWaterCauldronResult picks the target block state for both paths and returns null to leave the
 * interaction untouched. The click handler and tryDispenseIntoCauldron then swap the block, use up
 * one item and hand back that item's container item. initDispenserBehaviors maps the same items to
 * one shared CauldronDispenseBehavior.
 */
package xy177.fruitsdelightlegacy.common.event;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xy177.fruitsdelightlegacy.common.block.BlockFDCauldron;
import xy177.fruitsdelightlegacy.common.compat.CauldronDispenseBehavior;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

/**
 * Water cauldron fruit recipe handling (lemon slices and jellies), plus dispenser behaviors.
 */
@Mod.EventBusSubscriber(modid = "fruits_delight_legacy")
public final class FDCauldronEvents {

    private FDCauldronEvents() {}

    public static void initDispenserBehaviors() {
        CauldronDispenseBehavior behavior = new CauldronDispenseBehavior();
        // A single behavior instance is registered for the lemon slice and for every fruit's jelly
        // in the dispenser's item-to-behavior registry.
        BlockDispenser.field_149943_a.func_82595_a(FDItems.FOODS.get(FDFood.LEMON_SLICE), behavior);
        for (FruitType fruit : FruitType.values()) {
            BlockDispenser.field_149943_a.func_82595_a(FDItems.JELLIES.get(fruit), behavior);
        }
    }

    /**
     * High priority lets this handler cancel the click before normal-priority listeners react to
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClickCauldron(PlayerInteractEvent.RightClickBlock event) {
        IBlockState state = event.getWorld().func_180495_p(event.getPos());
        ItemStack held = event.getItemStack();

        IBlockState next = getWaterCauldronResult(state, held);
        if (next == null) {
            return;
        }

        EntityPlayer player = event.getEntityPlayer();
        // Only the server changes the block and the inventory, but the event is cancelled on both
        // sides so neither side goes on to the item's normal use.
        if (!event.getWorld().field_72995_K) {
            event.getWorld().func_180501_a(event.getPos(), next, 3);
            // The container is read before the stack shrinks, because shrinking the last item
            // empties the stack it is derived from.
            ItemStack remainder = container(held);
            // Creative players keep their item but still receive any container item.
            if (!player.field_71075_bZ.field_75098_d) {
                held.func_190918_g(1);
            }
            // A remainder that does not fit in the inventory is dropped at the player instead of
            // being lost.
            if (!remainder.func_190926_b() && !player.field_71071_by.func_70441_a(remainder)) {
                player.func_71019_a(remainder, false);
            }
        }
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
    }

    /** Dispenser-based cauldron interaction. */
    public static boolean tryDispenseIntoCauldron(World world, BlockPos pos, ItemStack stack) {
        IBlockState state = world.func_180495_p(pos);
        IBlockState next = getWaterCauldronResult(state, stack);

        // Mod cauldrons handle their own dispensing; for them next is already null, because only a
        // vanilla cauldron yields a result.
        if (state.func_177230_c() instanceof BlockFDCauldron) {
            return ((BlockFDCauldron) state.func_177230_c()).tryDispense(world, pos, state, stack);
        }
        if (next == null) {
            return false;
        }

        world.func_180501_a(pos, next, 3);
        ItemStack remainder = container(stack);
        // Unlike the click path, the dispenser always spends one item, and the remainder is
        // spawned as an entity at the cauldron's position.
        stack.func_190918_g(1);
        Block.func_180635_a(world, pos, remainder);
        return true;
    }

    @Nullable
    private static IBlockState getWaterCauldronResult(IBlockState state, ItemStack held) {
        // With cauldron recipes disabled in the config, or an empty hand, null makes both callers
        // fall through.
        if (!FDLConfig.enableCauldronRecipes || held.func_190926_b()) {
            return null;
        }
        // Only a full vanilla cauldron qualifies (level 3 of 0 to 3). For example, level 2 returns
        // null, so the click proceeds as normal.
        if (state.func_177230_c() != Blocks.field_150383_bp
                || state.func_177229_b(BlockCauldron.field_176591_a) != 3) {
            return null;
        }
        if (held.func_77973_b() == FDItems.FOODS.get(FDFood.LEMON_SLICE)) {
            return FDBlocks.LEMONADE_CAULDRON.func_176223_P();
        }
        // Fruit cauldrons start at LEVEL 4; the first fruit whose jelly matches the held item
        // decides the block.
        for (FruitType fruit : FruitType.values()) {
            if (held.func_77973_b() == FDItems.JELLIES.get(fruit)) {
                return FDBlocks.FRUIT_CAULDRONS.get(fruit).func_176223_P()
                        .func_177226_a(BlockFDCauldron.LEVEL, 4);
            }
        }
        return null;
    }

    /**
     * Returns the empty stack when the item has no container, so callers test isEmpty instead of
     * null.
     */
    private static ItemStack container(ItemStack stack) {
        return stack.func_77973_b().hasContainerItem(stack)
                ? stack.func_77973_b().getContainerItem(stack) : ItemStack.field_190927_a;
    }
}
