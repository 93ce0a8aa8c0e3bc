/*
 * Defines the mod's creative tab, whose icon comes from FDItems and whose contents are listed in a
 * fixed, hand-built order: tree leaves, saplings and fruits, then the standalone plants with their
 * fruits and seeds, then jellies, jellos, drinks, foods, crates, jelly blocks, jello blocks, and
 * last two fruits that are shown only when they use local items. Every entry goes through the add
 * overloads, which drop null and Items.field_190931_a, so a missing map entry leaves a gap instead
 * of throwing. It reads the static maps and fields of FDBlocks, FDItems and FDPlants, so its
 * contents are complete only after those are filled.
 */
package xy177.fruitsdelightlegacy.common.registry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import xy177.fruitsdelightlegacy.common.food.FDDrink;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;

public final class FDCreativeTab extends CreativeTabs {
    public static final FDCreativeTab INSTANCE = new FDCreativeTab();
    /**
     * Display order for crates, separate from FDBlocks.CRATE_FRUITS; a fruit with no crate gets
     * null from CRATES and is skipped.
     */
    private static final FruitType[] CRATE_ORDER = new FruitType[] {
            FruitType.PEAR,
            FruitType.HAWBERRY,
            FruitType.LYCHEE,
            FruitType.MANGO,
            FruitType.PERSIMMON,
            FruitType.PEACH,
            FruitType.ORANGE,
            FruitType.MANGOSTEEN,
            FruitType.BAYBERRY,
            FruitType.KIWI,
            FruitType.FIG,
            FruitType.BLUEBERRY,
            FruitType.LEMON,
            FruitType.CRANBERRY,
            FruitType.PINEAPPLE,
            FruitType.APPLE
    };

    private FDCreativeTab() {
        super("fruits_delight_legacy");
    }

    @Override
    public ItemStack func_78016_d() {
        return FDItems.getTabIcon();
    }

    @Override
    public void func_78018_a(NonNullList<ItemStack> items) {
        // For each tree the leaves and sapling come first; durian then adds its block, helmet and
        // shell in place of a fruit item, apple adds nothing more, and every other tree adds its
        // fruit.
        for (FDPlants.Tree tree : FDPlants.Tree.values()) {
            FruitType fruit = tree.getFruitType();
            add(items, FDPlants.TREE_LEAVES.get(fruit));
            add(items, FDPlants.TREE_SAPLINGS.get(fruit));
            if (tree == FDPlants.Tree.DURIAN) {
                add(items, FDPlants.DURIAN);
                add(items, FDItems.DURIAN_HELMET);
                add(items, FDItems.DURIAN_SHELL);
            } else if (tree != FDPlants.Tree.APPLE) {
                add(items, fruit.getFruit());
            }
        }

        // These plants are not covered by FDPlants.Tree, so each one is listed by hand next to its
        // fruit, seeds or sapling.
        add(items, FDPlants.BLUEBERRY_BUSH);
        add(items, FruitType.BLUEBERRY.getFruit());
        add(items, FDPlants.LEMON_TREE);
        add(items, FruitType.LEMON.getFruit());
        add(items, FDItems.LEMON_SEEDS);
        add(items, FruitType.CRANBERRY.getFruit());
        add(items, FDPlants.HAMIMELON);
        add(items, FruitType.HAMIMELON.getFruit());
        add(items, FDItems.HAMIMELON_SEEDS);
        add(items, FDPlants.WILD_PINEAPPLE);
        add(items, FDItems.PINEAPPLE);
        add(items, FruitType.PINEAPPLE.getFruit());
        add(items, FDItems.PINEAPPLE_SAPLING);

        // Separate loops keep all jellies together ahead of all jellos instead of mixing them
        // fruit by fruit.
        for (FruitType fruit : FruitType.values()) {
            add(items, FDItems.JELLIES.get(fruit));
        }
        for (FruitType fruit : FruitType.values()) {
            add(items, FDItems.JELLOS.get(fruit));
        }
        for (FDDrink drink : FDDrink.values()) {
            add(items, FDItems.DRINKS.get(drink));
        }
        for (FDFood food : FDFood.values()) {
            add(items, FDItems.FOODS.get(food));
        }
        add(items, FDItems.PINEAPPLE_FRIED_RICE);
        add(items, FDItems.FIG_PUDDING);

        for (FruitType fruit : CRATE_ORDER) {
            add(items, FDBlocks.CRATES.get(fruit));
        }
        for (FruitType fruit : FruitType.values()) {
            add(items, FDBlocks.JELLY_BLOCKS.get(fruit));
        }
        for (FruitType fruit : FruitType.values()) {
            add(items, FDBlocks.JELLO_BLOCKS.get(fruit));
        }
        // Shown only when FDItems.usesLocalFruit reports that the fruit uses the mod's own item.
        addLocalFallback(items, FruitType.GLOWBERRY);
        addLocalFallback(items, FruitType.SWEETBERRY);
    }

    private static void addLocalFallback(NonNullList<ItemStack> items, FruitType fruit) {
        if (FDItems.usesLocalFruit(fruit)) {
            add(items, fruit.getFruit());
        }
    }

    /**
     * Converts a block to its item through Item.func_150898_a; a null block becomes a null item,
     * which the other overload drops.
     */
    private static void add(NonNullList<ItemStack> items, Block block) {
        add(items, block == null ? null : Item.func_150898_a(block));
    }

    /**
     * Skips null and Items.field_190931_a; otherwise calls the item's func_150895_a with this tab
     * and the list.
     */
    private static void add(NonNullList<ItemStack> items, Item item) {
        if (item != null && item != Items.field_190931_a) {
            item.func_150895_a(INSTANCE, items);
        }
    }
}
