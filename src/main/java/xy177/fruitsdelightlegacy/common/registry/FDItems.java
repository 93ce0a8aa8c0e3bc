/*
 * Builds every item of the mod exactly once and keeps it for registration: bootstrap fills the
 * per-kind EnumMaps and the private ALL list, and register hands ALL to the Forge registry. Blocks
 * and plants from FDBlocks and FDPlants are bootstrapped first because plantable items, item
 * blocks and jelly entries wrap them. Some fruits may instead reuse an item that another mod
 * already registered, which is then recorded but not re-registered. Public accessors call
 * bootstrap themselves, so they work before or after registration.
 */
package xy177.fruitsdelightlegacy.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.food.FDDrink;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FoodType;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.item.FDFoodItem;
import xy177.fruitsdelightlegacy.common.item.ItemDurianHelmet;
import xy177.fruitsdelightlegacy.common.item.ItemJam;
import xy177.fruitsdelightlegacy.common.item.ItemMangosteenCake;
import xy177.fruitsdelightlegacy.common.item.ItemPlantable;
import xy177.fruitsdelightlegacy.common.item.ItemPlantableFood;
import xy177.fruitsdelightlegacy.common.item.ItemQuickFood;

/**
 * FruitsDelightLegacy 物品注册表。
 */
public final class FDItems {
    /**
     * Fruit type to raw fruit item; the value may come from another mod's namespace, and durian
     * gets no entry here.
     */
    public static final Map<FruitType, Item> FRUITS = new EnumMap<>(FruitType.class);
    public static final Map<FruitType, ItemJam> JELLIES = new EnumMap<>(FruitType.class);
    public static final Map<FruitType, FDFoodItem> JELLOS = new EnumMap<>(FruitType.class);
    public static final Map<FDFood, Item> FOODS = new EnumMap<>(FDFood.class);
    public static final Map<FDDrink, FDFoodItem> DRINKS = new EnumMap<>(FDDrink.class);
    /**
     * Every item this class builds, in creation order; items borrowed from other mods are never
     * added, so register skips them.
     */
    private static final List<Item> ALL = new ArrayList<Item>();
    /**
     * Set before any item is built, so a nested or repeated call returns at once instead of
     * building duplicates.
     */
    private static boolean bootstrapped;

    public static Item PINEAPPLE;
    public static Item PINEAPPLE_SAPLING;
    public static Item HAMIMELON_SEEDS;
    public static Item LEMON_SEEDS;
    public static Item DURIAN_SHELL;
    public static Item DURIAN_HELMET;
    public static Item DUMMY_CAULDRON;

    public static Item PINEAPPLE_FRIED_RICE;
    public static Item FIG_PUDDING;

    private FDItems() {
    }

    public static void register(IForgeRegistry<Item> registry) {
        bootstrap();
        registry.registerAll(ALL.toArray(new Item[0]));
    }

    public static void bootstrap() {
        if (bootstrapped) {
            return;
        }
        bootstrapped = true;
        // Must run first: the item blocks and plantable items below read blocks that FDBlocks and
        // FDPlants create.
        FDBlocks.bootstrap();

        fruitPlantable(FruitType.BLUEBERRY, "blueberry", 2, 0.3F, true, FDPlants.BLUEBERRY_BUSH, FDPlants.BLUEBERRY_BUSH.getPlantedState());
        // Looks up the given ids in order and uses the first one already registered; only if none
        // is found does it build its own item named "glowberry".
        providerFruit(FruitType.GLOWBERRY, "glowberry", 2, 0.1F, false, "da:glow_berry", "depthsupdate:glow_berries");
        fruit(FruitType.HAMIMELON, "hamimelon_slice", 2, 0.3F, true);
        fruit(FruitType.HAWBERRY, "hawberry", 2, 0.3F, true);
        fruit(FruitType.LYCHEE, "lychee", 2, 0.3F, true);
        fruit(FruitType.MANGO, "mango", 3, 0.3F, false);
        fruit(FruitType.ORANGE, "orange", 3, 0.3F, false);
        fruit(FruitType.PEACH, "peach", 3, 0.3F, false);
        fruit(FruitType.PEAR, "pear", 3, 0.3F, false);
        fruit(FruitType.PERSIMMON, "persimmon", 3, 0.3F, false);
        fruit(FruitType.PINEAPPLE, "pineapple_slice", 2, 0.3F, true);
        fruit(FruitType.LEMON, "lemon", 4, 0.3F, false);
        fruitPlantable(FruitType.CRANBERRY, "cranberry", 2, 0.3F, true, FDPlants.CRANBERRY_BUSH, FDPlants.CRANBERRY_BUSH.getPlantedState());
        fruit(FruitType.MANGOSTEEN, "mangosteen", 3, 0.3F, false);
        providerFruit(FruitType.SWEETBERRY, "sweetberry", 2, 0.1F, false, "futuremc:sweet_berries");
        fruit(FruitType.BAYBERRY, "bayberry", 2, 0.3F, true);
        fruit(FruitType.KIWI, "kiwi", 3, 0.3F, true);
        fruit(FruitType.FIG, "fig", 3, 0.3F, false);

        PINEAPPLE = add(named(new Item(), "pineapple"));
        PINEAPPLE_SAPLING = add(named(new ItemPlantable(FDPlants.PINEAPPLE, FDPlants.PINEAPPLE.func_176223_P(), false, EnumPlantType.Desert), "pineapple_sapling"));
        HAMIMELON_SEEDS = add(named(new ItemSeeds(FDPlants.HAMIMELON_STEM, Blocks.field_150458_ak), "hamimelon_seeds"));
        LEMON_SEEDS = add(named(new ItemPlantable(FDPlants.LEMON_TREE, FDPlants.LEMON_TREE.getPlantedState(), true), "lemon_seeds"));
        DURIAN_SHELL = add(named(new Item(), "durian_shell"));
        DURIAN_HELMET = add(named(new ItemDurianHelmet(), "durian_helmet"));
        DUMMY_CAULDRON = add(namedHidden(new Item(), "dummy_cauldron"));

        // The cake gets a block-placing item bound to FDBlocks.MANGOSTEEN_CAKE instead of an
        // FDFoodItem, so it skips the jelly-layer setup below.
        for (FDFood food : FDFood.values()) {
            if (food == FDFood.MANGOSTEEN_CAKE) {
                FOODS.put(food, add(named(new ItemMangosteenCake(FDBlocks.MANGOSTEEN_CAKE), food.getId())));
                continue;
            }
            FDFoodItem item = new FDFoodItem(food.type, food.fruit, food.effects, food.allowJelly);
            item.setCreativeJellyLayers(food.overlayLayers);
            FOODS.put(food, add(named(item, food.getId())));
        }
        // Durian's fruit is the flesh food, so it can only be set after the food loop; since
        // FRUITS has no durian entry, usesLocalFruit returns false for durian.
        FruitType.DURIAN.setFruit(FOODS.get(FDFood.DURIAN_FLESH));

        PINEAPPLE_FRIED_RICE = add(itemBlock(FDBlocks.PINEAPPLE_FRIED_RICE));
        FIG_PUDDING = add(itemBlock(FDBlocks.FIG_PUDDING));

        for (FDDrink drink : FDDrink.values()) {
            // Drinks are always built with the jelly flag false.
            DRINKS.put(drink, add(named(new FDFoodItem(drink.type, drink.fruit, drink.effects, false), drink.getId())));
        }

        // For a fruit whose id is x this creates items named x_jelly and x_jello plus item blocks
        // for its jelly and jello blocks.
        for (FruitType fruit : FruitType.values()) {
            String id = fruit.getId();
            ItemJam jelly = new ItemJam(FDBlocks.JELLY_BOTTLES.get(fruit), fruit);
            JELLIES.put(fruit, add(named(jelly, id + "_jelly")));

            FDFoodItem jello = new FDFoodItem(FoodType.JELLO, fruit);
            JELLOS.put(fruit, add(named(jello, id + "_jello")));

            add(itemBlock(FDBlocks.JELLY_BLOCKS.get(fruit)));
            add(itemBlock(FDBlocks.JELLO_BLOCKS.get(fruit)));
        }

        for (Block crate : FDBlocks.CRATES.values()) {
            add(itemBlock(crate));
        }

        // FDPlants builds its own item blocks; adding them here puts them in the same registration
        // batch.
        for (Item item : FDPlants.getOrCreateItemBlocks()) {
            add(item);
        }

        // Cauldron item blocks use the hidden variant, so they get no creative tab.
        for (FruitType fruit : FruitType.values()) {
            add(itemBlockHidden(FDBlocks.FRUIT_CAULDRONS.get(fruit)));
            add(itemBlockHidden(FDBlocks.JELLY_CAULDRONS.get(fruit)));
            add(itemBlockHidden(FDBlocks.JELLO_CAULDRONS.get(fruit)));
        }
        add(itemBlockHidden(FDBlocks.LEMONADE_CAULDRON));
    }

    /**
     * Creates the mod's own quick-eating fruit item and records it both in FRUITS and on the fruit
     * type.
     */
    private static void fruit(FruitType fruit, String id, int food, float saturation, boolean fast) {
        Item item = add(named(new ItemQuickFood(food, saturation, fast), id));
        FRUITS.put(fruit, item);
        fruit.setFruit(item);
    }

    /**
     * A borrowed item is stored as-is and not passed to add, so this mod never registers it; the
     * lookup happens when bootstrap runs, so only items already in the registry at that moment are
     * found.
     */
    private static void providerFruit(FruitType fruit, String fallbackId, int food, float saturation, boolean fast, String... providerIds) {
        Item provider = findFirstItem(providerIds);
        if (provider == null) {
            fruit(fruit, fallbackId, food, saturation, fast);
            return;
        }
        FRUITS.put(fruit, provider);
        fruit.setFruit(provider);
    }

    /**
     * Tries ids in argument order and returns the first non-null hit; with no ids, or no hits, the
     * result is null.
     */
    private static Item findFirstItem(String... ids) {
        for (String id : ids) {
            Item item = ForgeRegistries.ITEMS
                .getValue(new ResourceLocation(id));
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * True only when the fruit has an entry, that item has a registry name, and func_110624_b() of
     * that name equals "fruits_delight_legacy"; a borrowed item or a missing entry gives false.
     */
    public static boolean usesLocalFruit(FruitType fruit) {
        bootstrap();
        Item item = FRUITS.get(fruit);
        ResourceLocation id = item == null ? null : item.getRegistryName();
        return id != null && "fruits_delight_legacy".equals(id.func_110624_b());
    }

    /**
     * Same as fruit, but the item also places the given plant state.
     */
    private static void fruitPlantable(FruitType fruit, String id, int food, float saturation, boolean fast, Block plant, IBlockState state) {
        Item item = add(named(new ItemPlantableFood(food, saturation, fast, plant, state), id));
        FRUITS.put(fruit, item);
        fruit.setFruit(item);
    }

    /**
     * Reuses the block's registry name and derives the translation key by dropping the first five
     * characters of the block's key; a key shorter than five characters throws
     * StringIndexOutOfBoundsException.
     */
    private static ItemBlock itemBlock(Block block) {
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(block.getRegistryName());
        item.func_77655_b(block.func_149739_a().substring(5));
        item.func_77637_a(FruitsDelightLegacy.CREATIVE_TAB);
        return item;
    }

    /**
     * Same as itemBlock, without a creative tab.
     */
    private static ItemBlock itemBlockHidden(Block block) {
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(block.getRegistryName());
        item.func_77655_b(block.func_149739_a().substring(5));
        return item;
    }

    /**
     * For id "pineapple" this sets the registry name fruits_delight_legacy:pineapple and the key
     * "fruits_delight_legacy.pineapple".
     */
    private static <T extends Item> T named(T item, String id) {
        item.setRegistryName("fruits_delight_legacy", id);
        item.func_77655_b("fruits_delight_legacy." + id);
        item.func_77637_a(FruitsDelightLegacy.CREATIVE_TAB);
        return item;
    }

    private static <T extends Item> T namedHidden(T item, String id) {
        item.setRegistryName("fruits_delight_legacy", id);
        item.func_77655_b("fruits_delight_legacy." + id);
        return item;
    }

    /**
     * Queues the item for register and returns it unchanged so calls can be chained.
     */
    private static <T extends Item> T add(T item) {
        ALL.add(item);
        return item;
    }

    /**
     * A read-only view over ALL, not a copy.
     */
    public static List<Item> getAll() {
        bootstrap();
        return Collections.unmodifiableList(ALL);
    }

    /**
     * Bootstraps first, so the creative tab can ask for its icon before registration has run.
     */
    public static ItemStack getTabIcon() {
        bootstrap();
        return new ItemStack(FRUITS.get(FruitType.LYCHEE));
    }
}
