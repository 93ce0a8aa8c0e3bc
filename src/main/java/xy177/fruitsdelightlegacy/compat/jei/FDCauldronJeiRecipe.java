/*
 * Builds the fixed list of cauldron recipes shown in JEI and supplies each one to the JEI layout.
 * createRecipes assembles one lemonade recipe plus six for each FruitType, and each goes through
 * recipe(), which passes every stack through func_77946_l before the constructor stores it. The
 * heated flag decides which of the two categories the plugin files a recipe under. getIngredients
 * and the getters hand the same stored stacks to JEI's ingredient index and to
 * FDCauldronRecipeCategory.setRecipe. The item input is a list so that one slot can cycle through
 * alternatives, as the sweet berry ore variants do.
 */
package xy177.fruitsdelightlegacy.compat.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

final class FDCauldronJeiRecipe implements IRecipeWrapper {

    private final ItemStack blockInput;
    private final List<ItemStack> itemInputs;
    private final ItemStack blockOutput;
    private final ItemStack itemOutput;
    /**
     * True for recipes that JEI lists under the heated cauldron category.
     */
    private final boolean heated;

    private FDCauldronJeiRecipe(ItemStack blockInput, List<ItemStack> itemInputs,
                                ItemStack blockOutput, ItemStack itemOutput, boolean heated) {
        this.blockInput = blockInput;
        this.itemInputs = copyStacks(itemInputs);
        this.blockOutput = blockOutput;
        this.itemOutput = itemOutput;
        this.heated = heated;
    }

    static List<FDCauldronJeiRecipe> createRecipes() {
        // Runs before any of the FDItems maps below are read.
        FDItems.bootstrap();
        List<FDCauldronJeiRecipe> recipes = new ArrayList<FDCauldronJeiRecipe>();
        // Serves as the starting block for the lemon slice recipe and for each fruit's jelly
        // recipe.
        ItemStack water = new ItemStack(FDItems.DUMMY_CAULDRON);

        recipes.add(recipe(water, new ItemStack(FDItems.FOODS.get(FDFood.LEMON_SLICE)),
            new ItemStack(FDBlocks.LEMONADE_CAULDRON), ItemStack.field_190927_a, false));
        // Each fruit adds six recipes, so N fruit types give 1 + 6N recipes in all.
        for (FruitType fruit : FruitType.values()) {
            ItemStack fruitCauldron = new ItemStack(FDBlocks.FRUIT_CAULDRONS.get(fruit));
            ItemStack jellyCauldron = new ItemStack(FDBlocks.JELLY_CAULDRONS.get(fruit));
            ItemStack jelloCauldron = new ItemStack(FDBlocks.JELLO_CAULDRONS.get(fruit));
            recipes.add(recipe(water, new ItemStack(FDItems.JELLIES.get(fruit), 3), fruitCauldron, ItemStack.field_190927_a, false));
            // Traced: a jellyCost of 1 gives 12 / 4 = 3 fruit and 2 gives 12 / 2 = 6. A cost of 3
            // gives 12 / (4 / 3) = 12 / 1 = 12 because of integer division, the same amount as a
            // cost of 4.
            int fruitCount = 12 / (4 / fruit.jellyCost);
            // Sweet berries expand to every stack registered under cropSweetBerry, so the item
            // slot cycles through them.
            List<ItemStack> heatedInputs = fruit == FruitType.SWEETBERRY
                ? sweetBerryInputs(fruitCount)
                : Collections.singletonList(new ItemStack(fruit.getFruit(), fruitCount));
            recipes.add(recipe(new ItemStack(FDBlocks.LEMONADE_CAULDRON), heatedInputs,
                    fruitCauldron, ItemStack.field_190927_a, true));
            recipes.add(recipe(fruitCauldron, new ItemStack(Items.field_151102_aT), jellyCauldron, ItemStack.field_190927_a, true));
            recipes.add(recipe(jellyCauldron, new ItemStack(Items.field_151123_aH), jelloCauldron, ItemStack.field_190927_a, true));
            // The last two recipes for each fruit take a stack of 3 items and a filled cauldron,
            // and give Items.field_151066_bu as the block output together with 3 jellies or 3
            // jellos.
            recipes.add(recipe(jellyCauldron, new ItemStack(Items.field_151069_bo, 3),
                new ItemStack(Items.field_151066_bu), new ItemStack(FDItems.JELLIES.get(fruit), 3), false));
            recipes.add(recipe(jelloCauldron, new ItemStack(Items.field_151054_z, 3),
                new ItemStack(Items.field_151066_bu), new ItemStack(FDItems.JELLOS.get(fruit), 3), false));
        }
        return recipes;
    }

    private static FDCauldronJeiRecipe recipe(ItemStack blockInput, ItemStack itemInput,
                                              ItemStack blockOutput, ItemStack itemOutput, boolean heated) {
        return recipe(blockInput, Collections.singletonList(itemInput), blockOutput, itemOutput, heated);
    }

    /**
     * The water stack and each fruit's cauldron stacks are passed to several recipes, and every
     * recipe stores the func_77946_l results of them.
     */
    private static FDCauldronJeiRecipe recipe(ItemStack blockInput, List<ItemStack> itemInputs,
                                              ItemStack blockOutput, ItemStack itemOutput, boolean heated) {
        return new FDCauldronJeiRecipe(blockInput.func_77946_l(), itemInputs, blockOutput.func_77946_l(),
            itemOutput.func_77946_l(), heated);
    }

    /**
     * Each ore stack has its size set to count, and a stack that func_77989_b matches with one
     * already kept is dropped. If the ore name has no entries, the plain sweet berry item is used
     * instead.
     */
    private static List<ItemStack> sweetBerryInputs(int count) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (ItemStack ore : OreDictionary.getOres("cropSweetBerry", false)) {
            ItemStack input = ore.func_77946_l();
            input.func_190920_e(count);
            if (!contains(inputs, input)) {
                inputs.add(input);
            }
        }
        if (inputs.isEmpty()) {
            inputs.add(new ItemStack(FruitType.SWEETBERRY.getFruit(), count));
        }
        return inputs;
    }

    private static boolean contains(List<ItemStack> stacks, ItemStack candidate) {
        for (ItemStack stack : stacks) {
            if (ItemStack.func_77989_b(stack, candidate)) {
                return true;
            }
        }
        return false;
    }

    private static List<ItemStack> copyStacks(List<ItemStack> stacks) {
        List<ItemStack> copies = new ArrayList<ItemStack>(stacks.size());
        for (ItemStack stack : stacks) {
            copies.add(stack.func_77946_l());
        }
        return copies;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // The two input lists match the block slot and the item slot; the second holds every
        // alternative for the item slot.
        List<List<ItemStack>> inputs = new ArrayList<List<ItemStack>>(2);
        inputs.add(Collections.singletonList(blockInput.func_77946_l()));
        inputs.add(copyStacks(itemInputs));
        ingredients.setInputLists(ItemStack.class, inputs);

        List<ItemStack> outputs = new ArrayList<ItemStack>(2);
        outputs.add(blockOutput.func_77946_l());
        // Only the block output is listed when the item output's func_190926_b returns true;
        // setRecipe applies the same test to slot 3.
        if (!itemOutput.func_190926_b()) {
            outputs.add(itemOutput.func_77946_l());
        }
        ingredients.setOutputs(ItemStack.class, outputs);
    }

    /**
     * The getters return the stored instances directly, and setRecipe passes them on to the
     * layout.
     */
    ItemStack getBlockInput() {
        return blockInput;
    }

    List<ItemStack> getItemInputs() {
        return itemInputs;
    }

    ItemStack getBlockOutput() {
        return blockOutput;
    }

    ItemStack getItemOutput() {
        return itemOutput;
    }

    boolean isHeated() {
        return heated;
    }
}
