/*
 * Food that eats like the FDFood MANGOSTEEN_CAKE definition but can also place a block. A private
 * ItemBlock for that block handles sneak-right-click placement and supplies both translation keys,
 * so the item shows the block's name; without sneaking, right-click on a block passes and eating
 * goes ahead as for any FDFoodItem.
 */
package xy177.fruitsdelightlegacy.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.food.FDFood;

/**
 * Mangosteen Cake: a normal consumable food item, but Sneak+Right-Click places
 * the Block in the world.
 */
public final class ItemMangosteenCake extends FDFoodItem {

    /**
     * Used only to delegate placement and translation keys to the block's item form.
     */
    private final ItemBlock placer;

    public ItemMangosteenCake(Block block) {
        super(FDFood.MANGOSTEEN_CAKE.type, FDFood.MANGOSTEEN_CAKE.fruit, FDFood.MANGOSTEEN_CAKE.effects, false);
        this.placer = new ItemBlock(block);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returning PASS when not sneaking lets the right-click fall through to the normal eating
        // use.
        return player.func_70093_af() ? this.placer.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ) : EnumActionResult.PASS;
    }

    @Override
    public String func_77658_a() {
        return this.placer.func_77658_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.placer.func_77667_c(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // The place hint goes first, above the food and jelly lines that super adds.
        tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("fruits_delight_legacy.tooltip.place").func_150254_d());
        super.func_77624_a(stack, world, tooltip, flag);
    }
}
