/*
 * Adds ore dictionary entries for fruit items, pineapple soils and the mod's tree leaves, and
 * answers membership questions against them. register runs once and bootstraps the items first,
 * because each fruit entry reads the item stored on its FruitType. isPineappleSoil and
 * isSweetBerry compare a stack with every entry under a name, so items other mods add under the
 * same names also match.
 */
package xy177.fruitsdelightlegacy.common.registry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import xy177.fruitsdelightlegacy.common.food.FruitType;

/**
 * 果香旅途 OreDictionary 兼容注册。
 */
public final class FDOreDictionary {
    public static final String CROP_SWEET_BERRY = "cropSweetBerry";
    public static final String SOIL_PINEAPPLE = "soilPineapple";
    private static boolean registered;

    private FDOreDictionary() {
    }

    /**
     * 注册水果的 crop* ore dict，以及菠萝土壤和树叶条目。
     */
    public static void register() {
        // Guard flag so repeated calls add no duplicate entries.
        if (registered) {
            return;
        }
        registered = true;
        // Fruit items are only set on FruitType during item bootstrap.
        FDItems.bootstrap();

        registerFruit("cropBayberry", FruitType.BAYBERRY);
        registerFruit("cropBlueberry", FruitType.BLUEBERRY);
        registerFruit("cropCranberry", FruitType.CRANBERRY);
        registerFruit("cropFig", FruitType.FIG);
        registerFruit("cropHawberry", FruitType.HAWBERRY);
        registerFruit("cropKiwi", FruitType.KIWI);
        registerFruit("cropLemon", FruitType.LEMON);
        registerFruit("cropLychee", FruitType.LYCHEE);
        registerFruit("cropMango", FruitType.MANGO);
        registerFruit("cropMangosteen", FruitType.MANGOSTEEN);
        registerFruit("cropOrange", FruitType.ORANGE);
        registerFruit("cropPeach", FruitType.PEACH);
        registerFruit("cropPear", FruitType.PEAR);
        registerFruit("cropPersimmon", FruitType.PERSIMMON);
        // This may be another mod's sweet berry if FDItems borrowed one.
        registerFruit(CROP_SWEET_BERRY, FruitType.SWEETBERRY);

        // Two sand variants and coarse dirt are registered with their variant metadata, so other
        // variants of those blocks do not match.
        OreDictionary.registerOre(SOIL_PINEAPPLE, new ItemStack(Blocks.field_150354_m, 1, BlockSand.EnumType.SAND.func_176688_a()));
        OreDictionary.registerOre(SOIL_PINEAPPLE, new ItemStack(Blocks.field_150354_m, 1, BlockSand.EnumType.RED_SAND.func_176688_a()));
        OreDictionary.registerOre(SOIL_PINEAPPLE, new ItemStack(Blocks.field_150346_d, 1, BlockDirt.DirtType.COARSE_DIRT.func_176925_a()));

        for (Block leaves : FDPlants.TREE_LEAVES.values()) {
            OreDictionary.registerOre("treeLeaves", new ItemStack(leaves));
        }
    }

    /**
     * Builds a stack from the state's block and metadata; a match under either soilPineapple or
     * the general "sand" name counts.
     */
    public static boolean isPineappleSoil(IBlockState state) {
        ItemStack soil = new ItemStack(state.func_177230_c(), 1, state.func_177230_c().func_176201_c(state));
        return matchesOre(SOIL_PINEAPPLE, soil) || matchesOre("sand", soil);
    }

    public static boolean isSweetBerry(ItemStack stack) {
        return matchesOre(CROP_SWEET_BERRY, stack);
    }

    /**
     * getOres with false does not create an empty entry for an unknown name; the non-strict
     * itemMatches lets a wildcard-metadata entry match any metadata.
     */
    private static boolean matchesOre(String oreName, ItemStack stack) {
        for (ItemStack candidate : OreDictionary.getOres(oreName, false)) {
            if (OreDictionary.itemMatches(candidate, stack, false)) {
                return true;
            }
        }
        return false;
    }

    private static void registerFruit(String oreName, FruitType fruit) {
        OreDictionary.registerOre(oreName, new ItemStack(fruit.getFruit()));
    }
}
