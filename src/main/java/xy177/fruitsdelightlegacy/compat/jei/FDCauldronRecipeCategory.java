/*
 * Defines one JEI recipe category that lays out an FDCauldronJeiRecipe as two input slots and two
 * output slots on a 108 by 18 strip of the background texture. The plugin creates two of them with
 * different uids and title keys, one for the plain cauldron list and one for the heated list.
 */
package xy177.fruitsdelightlegacy.compat.jei;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import xy177.fruitsdelightlegacy.common.registry.FDItems;

final class FDCauldronRecipeCategory implements IRecipeCategory<FDCauldronJeiRecipe> {

    private static final ResourceLocation BACKGROUND =
        new ResourceLocation("fruits_delight_legacy", "textures/jei/background.png");

    private final String uid;
    private final String titleKey;
    private final IDrawable background;
    private final IDrawable icon;

    FDCauldronRecipeCategory(IGuiHelper helper, String uid, String titleKey) {
        this.uid = uid;
        this.titleKey = titleKey;
        // The region starts 18 pixels down the texture; four 18-pixel slots at x 0, 18, 72 and 90
        // fit within its 108-pixel width, with the last one ending exactly at 108.
        this.background = helper.createDrawable(BACKGROUND, 0, 18, 108, 18);
        this.icon = helper.createDrawableIngredient(new ItemStack(FDItems.DUMMY_CAULDRON));
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a(titleKey);
    }

    @Override
    public String getModName() {
        return "Fruits Delight Legacy";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Slots 0 and 1 are inputs and slots 2 and 3 are outputs; slot 1 takes the whole input list,
     * so JEI cycles through the alternatives.
     */
    @Override
    public void setRecipe(IRecipeLayout layout, FDCauldronJeiRecipe recipe, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.init(0, true, 0, 0);
        stacks.set(0, recipe.getBlockInput());

        stacks.init(1, true, 18, 0);
        stacks.set(1, recipe.getItemInputs());

        stacks.init(2, false, 72, 0);
        stacks.set(2, recipe.getBlockOutput());

        // Slot 3 is always initialised but is left without stacks when the recipe has no item
        // output.
        stacks.init(3, false, 90, 0);
        if (!recipe.getItemOutput().func_190926_b()) {
            stacks.set(3, recipe.getItemOutput());
        }
    }
}
