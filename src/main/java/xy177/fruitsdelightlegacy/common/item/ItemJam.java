package xy177.fruitsdelightlegacy.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.block.BlockJellyBottle;
import xy177.fruitsdelightlegacy.common.food.FoodType;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDSounds;

/**
 * A bottle of fruit jelly: drunk at the JELLY effect level, giving the bottle back, while
 * Sneak+Right-Click sets the bottle down as its block.
 */
public class ItemJam extends FDFoodItem {

    /**
     * Placing the bottle and naming the jelly both go through this ItemBlock.
     */
    private final ItemBlock placer;

    public ItemJam(BlockJellyBottle block, FruitType fruit) {
        // FDFoodItem applies the fruit's effects at FoodType.JELLY's level and returns the glass
        // bottle, both on drinking and as the container item.
        super(FoodType.JELLY, fruit);
        // As with the mangosteen cake, a separate ItemBlock does the placing and naming.
        this.placer = new ItemBlock(block);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Sneaking places the bottle; otherwise PASS leaves the click to the normal drinking use.
        return player.func_70093_af() ? this.placer.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ) : EnumActionResult.PASS;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase consumer) {
        if (!world.field_72995_K) {
            // Played only on the server, with no player left out, so the drinker hears it too.
            world.func_184133_a(null, new BlockPos(consumer.field_70165_t, consumer.field_70163_u, consumer.field_70161_v), FDSounds.HONEY_DRINK, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
        // The sound comes first; super's result is returned unchanged.
        return super.func_77654_b(stack, world, consumer);
    }

    @Override
    public String func_77658_a() {
        // The jelly shares the bottle block's translation key, which the jelly tooltips also use.
        return this.placer.func_77658_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The per-stack name also comes from the bottle block, matching func_77658_a.
        return this.placer.func_77667_c(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // The place hint goes first, above the lines super adds.
        tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("fruits_delight_legacy.tooltip.place").func_150254_d());
        super.func_77624_a(stack, world, tooltip, flag);
    }
}
