/*
 * Builds and holds the mod's block instances: bootstrap makes one jelly bottle, jelly block, jello
 * block and three cauldron variants for each FruitType, a crate for each fruit in a fixed list, a
 * lemonade cauldron and three placed food blocks, and stores them in static EnumMaps and fields.
 * register calls bootstrap first, so the maps are filled before their values go to the Forge block
 * registry. It registers the FDPlants blocks first and then the stored blocks. A flag guards
 * bootstrap, so an earlier call from elsewhere never builds a second set of instances.
 */
package xy177.fruitsdelightlegacy.common.registry;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraftforge.registries.IForgeRegistry;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.block.BlockFDCauldron;
import xy177.fruitsdelightlegacy.common.block.BlockFruitCrate;
import xy177.fruitsdelightlegacy.common.block.BlockJellyBottle;
import xy177.fruitsdelightlegacy.common.block.BlockJellyFamily;
import xy177.fruitsdelightlegacy.common.block.BlockPineappleFriedRice;
import xy177.fruitsdelightlegacy.common.block.BlockServingCake;
import xy177.fruitsdelightlegacy.common.food.FruitType;

public final class FDBlocks {
    /**
     * Holds an entry for every FruitType once bootstrap has run; EnumMap iterates in enum
     * declaration order, so registration order follows FruitType and not the order of put calls.
     */
    public static final Map<FruitType, BlockJellyBottle> JELLY_BOTTLES = new EnumMap<FruitType, BlockJellyBottle>(FruitType.class);
    public static final Map<FruitType, BlockJellyFamily> JELLY_BLOCKS = new EnumMap<FruitType, BlockJellyFamily>(FruitType.class);
    public static final Map<FruitType, BlockJellyFamily> JELLO_BLOCKS = new EnumMap<FruitType, BlockJellyFamily>(FruitType.class);
    /**
     * Holds entries only for the fruits in CRATE_FRUITS, so get returns null for any other fruit.
     */
    public static final Map<FruitType, Block> CRATES = new EnumMap<FruitType, Block>(FruitType.class);
    /**
     * Blocks in the three cauldron maps are built through namedHidden, so they never get the
     * creative tab.
     */
    public static final Map<FruitType, BlockFDCauldron> FRUIT_CAULDRONS =
            new EnumMap<FruitType, BlockFDCauldron>(FruitType.class);
    public static final Map<FruitType, BlockFDCauldron> JELLY_CAULDRONS =
            new EnumMap<FruitType, BlockFDCauldron>(FruitType.class);
    public static final Map<FruitType, BlockFDCauldron> JELLO_CAULDRONS =
            new EnumMap<FruitType, BlockFDCauldron>(FruitType.class);
    /**
     * Null until bootstrap runs, like the three food block fields below.
     */
    public static BlockFDCauldron LEMONADE_CAULDRON;
    public static BlockPineappleFriedRice PINEAPPLE_FRIED_RICE;
    public static BlockServingCake MANGOSTEEN_CAKE;
    public static BlockServingCake FIG_PUDDING;
    /**
     * Lists which fruits get a crate; the order here does not affect CRATES, because EnumMap
     * orders by enum.
     */
    private static final List<FruitType> CRATE_FRUITS = Collections.unmodifiableList(Arrays.asList(
            FruitType.HAWBERRY,
            FruitType.LYCHEE,
            FruitType.MANGO,
            FruitType.PEAR,
            FruitType.PERSIMMON,
            FruitType.PEACH,
            FruitType.ORANGE,
            FruitType.BLUEBERRY,
            FruitType.PINEAPPLE,
            FruitType.LEMON,
            FruitType.MANGOSTEEN,
            FruitType.CRANBERRY,
            FruitType.APPLE,
            FruitType.FIG,
            FruitType.KIWI,
            FruitType.BAYBERRY));
    /**
     * Set before any block is built, so a re-entrant call during construction returns at once.
     */
    private static boolean bootstrapped;

    private FDBlocks() {
    }

    /**
     * Calling bootstrap here means registration works even if nothing filled the maps earlier; the
     * order is plant blocks, then each map in FruitType order, then the single blocks.
     */
    public static void register(IForgeRegistry<Block> registry) {
        bootstrap();
        FDPlants.registerBlocks(registry);
        // toArray(new Block[0]) turns the typed map values into the Block array that registerAll
        // takes.
        registry.registerAll(JELLY_BOTTLES.values().toArray(new Block[0]));
        registry.registerAll(JELLY_BLOCKS.values().toArray(new Block[0]));
        registry.registerAll(JELLO_BLOCKS.values().toArray(new Block[0]));
        registry.registerAll(CRATES.values().toArray(new Block[0]));
        registry.registerAll(FRUIT_CAULDRONS.values().toArray(new Block[0]));
        registry.registerAll(JELLY_CAULDRONS.values().toArray(new Block[0]));
        registry.registerAll(JELLO_CAULDRONS.values().toArray(new Block[0]));
        // The lemonade cauldron has no fruit, so it is kept outside the per-fruit maps and
        // registered on its own.
        registry.register(LEMONADE_CAULDRON);
        registry.registerAll(PINEAPPLE_FRIED_RICE, MANGOSTEEN_CAKE, FIG_PUDDING);
    }

    public static void bootstrap() {
        if (bootstrapped) {
            return;
        }
        bootstrapped = true;
        // FDPlants is set up before any block here, matching register, which also handles plant
        // blocks first.
        FDPlants.bootstrap();

        PINEAPPLE_FRIED_RICE = named(new BlockPineappleFriedRice(), "pineapple_fried_rice");
        MANGOSTEEN_CAKE = named(new BlockServingCake(BlockServingCake.Kind.MANGOSTEEN), "mangosteen_cake");
        FIG_PUDDING = named(new BlockServingCake(BlockServingCake.Kind.FIG), "fig_pudding");

        // Each fruit gets six blocks whose ids derive from getId(); for an id of "pear" they are
        // "pear_jelly", "pear_jelly_block", "pear_jello_block", "pear_cauldron",
        // "pear_jelly_cauldron" and "pear_jello_cauldron".
        for (FruitType fruit : FruitType.values()) {
            String id = fruit.getId();
            JELLY_BOTTLES.put(fruit, named(new BlockJellyBottle(fruit), id + "_jelly"));
            JELLY_BLOCKS.put(fruit, named(new BlockJellyFamily(fruit, BlockJellyFamily.Kind.JELLY), id + "_jelly_block"));
            JELLO_BLOCKS.put(fruit, named(new BlockJellyFamily(fruit, BlockJellyFamily.Kind.JELLO), id + "_jello_block"));
            FRUIT_CAULDRONS.put(fruit, namedHidden(
                    new BlockFDCauldron(BlockFDCauldron.Mode.FRUIT, fruit), id + "_cauldron"));
            JELLY_CAULDRONS.put(fruit, namedHidden(
                    new BlockFDCauldron(BlockFDCauldron.Mode.JELLY, fruit), id + "_jelly_cauldron"));
            JELLO_CAULDRONS.put(fruit, namedHidden(
                    new BlockFDCauldron(BlockFDCauldron.Mode.JELLO, fruit), id + "_jello_cauldron"));
        }
        // Crate blocks take no fruit argument, so only their registry name, such as "lemon_crate"
        // for an id of "lemon", tells them apart.
        for (FruitType fruit : CRATE_FRUITS) {
            CRATES.put(fruit, named(new BlockFruitCrate(), fruit.getId() + "_crate"));
        }
        // Hidden from the creative tab, like the other cauldrons.
        LEMONADE_CAULDRON = namedHidden(
                new BlockFDCauldron(BlockFDCauldron.Mode.LEMONADE, null), "lemonade_cauldron");
    }

    /**
     * Sets the registry name under the "fruits_delight_legacy" namespace, passes the dotted id to
     * func_149663_c and attaches the mod's creative tab, then returns the same instance typed as T
     * so callers can store it in typed maps.
     */
    private static <T extends Block> T named(T block, String id) {
        block.setRegistryName("fruits_delight_legacy", id);
        block.func_149663_c("fruits_delight_legacy." + id);
        block.func_149647_a(FruitsDelightLegacy.CREATIVE_TAB);
        return block;
    }

    /**
     * Same as named but without the creative tab call; the cauldron variants use it.
     */
    private static <T extends Block> T namedHidden(T block, String id) {
        block.setRegistryName("fruits_delight_legacy", id);
        block.func_149663_c("fruits_delight_legacy." + id);
        return block;
    }
}
