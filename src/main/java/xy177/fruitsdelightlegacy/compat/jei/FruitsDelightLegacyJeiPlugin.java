/*
 * Registers the cauldron categories with JEI and fills them. registerCategories creates a plain
 * and a heated FDCauldronRecipeCategory, each keyed by an FDJeiRecipeTypes uid. register then
 * sorts the built recipe list between those two keys by isHeated and attaches catalyst items to
 * each category.
 */
package xy177.fruitsdelightlegacy.compat.jei;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;

@JEIPlugin
public final class FruitsDelightLegacyJeiPlugin implements IModPlugin {

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        registry.addRecipeCategories(
            new FDCauldronRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
                FDJeiRecipeTypes.CAULDRON, "fruits_delight_legacy.jei.cauldron"),
            new FDCauldronRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
                FDJeiRecipeTypes.HEATED_CAULDRON, "fruits_delight_legacy.jei.cauldron_heat")
        );
    }

    @Override
    public void register(IModRegistry registry) {
        // With cauldron recipes turned off in the config, both categories still exist but receive
        // no recipes or catalysts.
        if (!FDLConfig.enableCauldronRecipes) {
            return;
        }

        List<FDCauldronJeiRecipe> normal = new ArrayList<FDCauldronJeiRecipe>();
        List<FDCauldronJeiRecipe> heated = new ArrayList<FDCauldronJeiRecipe>();
        for (FDCauldronJeiRecipe recipe : FDCauldronJeiRecipe.createRecipes()) {
            if (recipe.isHeated()) {
                heated.add(recipe);
            } else {
                normal.add(recipe);
            }
        }
        registry.addRecipes(normal, FDJeiRecipeTypes.CAULDRON);
        registry.addRecipes(heated, FDJeiRecipeTypes.HEATED_CAULDRON);

        ItemStack cauldron = new ItemStack(Items.field_151066_bu);
        // The Items.field_151066_bu stack is a catalyst for both categories; the other items below
        // apply only to heated recipes.
        registry.addRecipeCatalyst(cauldron, FDJeiRecipeTypes.CAULDRON, FDJeiRecipeTypes.HEATED_CAULDRON);
        registry.addRecipeCatalyst(new ItemStack(Items.field_151129_at), FDJeiRecipeTypes.HEATED_CAULDRON);
        registry.addRecipeCatalyst(new ItemStack(Items.field_151033_d), FDJeiRecipeTypes.HEATED_CAULDRON);
        Item stove = Item.func_150898_a(ModBlocks.STOVE);
        // The stove is added only when the item found for ModBlocks.STOVE differs from
        // Items.field_190931_a.
        if (stove != Items.field_190931_a) {
            registry.addRecipeCatalyst(new ItemStack(stove), FDJeiRecipeTypes.HEATED_CAULDRON);
        }
    }
}
