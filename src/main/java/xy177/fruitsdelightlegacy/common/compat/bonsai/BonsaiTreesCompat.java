/*
 * Connects this mod's fruit trees, bushes and crops to the optional mod with id "bonsaitrees",
 * using only reflection, so no class of that mod is named at compile time. init wraps the other
 * mod's integration interface in a dynamic proxy and appends it to that mod's integration list.
 * When registerTrees or registerSoils is called on the proxy, IntegrationHandler forwards it to
 * the static methods here. registerTrees fills TREE_TYPES. registerShapes must run after it,
 * because addShape skips any type that is not in that map. Display shapes are block maps in local
 * coordinates, written straight into the other mod's private shape maps.
 */
package xy177.fruitsdelightlegacy.common.compat.bonsai;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.block.plant.BlockDoubleFruitBush;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;

public final class BonsaiTreesCompat {
    /**
     * Namespace added to every tree-type name and to the farmland soil name. For example, "lemon"
     * becomes "fruits_delight_legacy:lemon".
     */
    private static final String TYPE_PREFIX = "fruits_delight_legacy:";

    /**
     * Maps prefixed type names to the tree-type objects created in registerTrees. It is cleared
     * and refilled on each registerTrees call, and addShape reads it to find the key for the
     * byType map.
     */
    private static final Map<String, Object> TREE_TYPES = new LinkedHashMap<>();
    /**
     * Holds the proxy only after it has been added to the integration list. It stays null if setup
     * fails, which lets a later init try again and makes registerShapes do nothing.
     */
    private static Object integration;

    private BonsaiTreesCompat() {
    }

    public static void init() {
        // The non-null check stops a second proxy from being added when init is called more than
        // once.
        if (!Loader.isModLoaded("bonsaitrees") || integration != null) {
            return;
        }

        try {
            // Bonsai Trees is optional, so its integration interface is implemented through a dynamic proxy.
            Class<?> integrationInterface = Class.forName("org.dave.bonsaitrees.api.IBonsaiIntegration");
            // The proxy is built with the interface's own class loader so that the other mod's
            // code can use it as that interface.
            Object handler = Proxy.newProxyInstance(
                    integrationInterface.getClassLoader(),
                    new Class<?>[]{integrationInterface},
                    new IntegrationHandler()
            );

            Class<?> registryClass = Class.forName("org.dave.bonsaitrees.integration.IntegrationRegistry");
            @SuppressWarnings("unchecked")
            List<Object> integrations = (List<Object>) registryClass.getMethod("getIntegrations").invoke(null);
            integrations.add(handler);
            // integration is set only after add succeeds, so a failure above leaves it null.
            integration = handler;
        } catch (ReflectiveOperationException | RuntimeException ex) {
            FruitsDelightLegacy.getLogger().warn("Failed to initialize Bonsai Trees integration.", ex);
        }
    }

    /**
     * Builds one display shape for each registered type and puts it into the other mod's shape
     * registry. The count logged is the number of shapes actually added.
     */
    public static void registerShapes() {
        if (!Loader.isModLoaded("bonsaitrees") || integration == null) {
            return;
        }

        try {
            Class<?> treeShapeClass = Class.forName("org.dave.bonsaitrees.trees.TreeShape");
            Class<?> registryClass = Class.forName("org.dave.bonsaitrees.trees.TreeShapeRegistry");

            Constructor<?> shapeConstructor = treeShapeClass.getConstructor(String.class);
            Method setFileName = treeShapeClass.getMethod("setFileName", String.class);
            Method setBlocks = treeShapeClass.getMethod("setBlocks", Map.class);

            // These fields are private. After setAccessible they are read with get(null), as
            // static fields.
            Field byFilenameField = registryClass.getDeclaredField("treeShapesByFilename");
            Field byTypeField = registryClass.getDeclaredField("treeShapesByType");
            byFilenameField.setAccessible(true);
            byTypeField.setAccessible(true);

            @SuppressWarnings("unchecked")
            Map<String, Object> byFilename = (Map<String, Object>) byFilenameField.get(null);
            @SuppressWarnings("unchecked")
            Map<Object, List<Object>> byType = (Map<Object, List<Object>>) byTypeField.get(null);

            // Types that are missing from TREE_TYPES add 0 here. That means the logged total can
            // be lower than the Tree.values() entries plus the five extra calls below.
            int added = 0;
            for (FDPlants.Tree tree : FDPlants.Tree.values()) {
                added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, tree.getFruitType().getId(), createTreeShape(tree));
            }
            // Bushes and crops show as one block or two stacked blocks instead of a generated
            // tree.
            added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, "blueberry", singleBlock(FDPlants.BLUEBERRY_BUSH.getMatureState()));
            added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, "lemon", lemonShape());
            added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, "cranberry", singleBlock(FDPlants.CRANBERRY_BUSH.getMatureState()));
            added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, "hamimelon", singleBlock(FDPlants.HAMIMELON.func_176223_P()));
            added += addShape(shapeConstructor, setFileName, setBlocks, byFilename, byType, "pineapple", singleBlock(FDPlants.PINEAPPLE.getMatureState()));
            FruitsDelightLegacy.getLogger().info("Registered {} Bonsai Trees display shapes.", added);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            FruitsDelightLegacy.getLogger().warn("Failed to register Bonsai Trees display shapes.", ex);
        }
    }

    /**
     * Creates a tree type for each Tree value and for five bushes and crops, then registers each
     * one with the registry passed in. All reflective lookups happen before TREE_TYPES is cleared.
     * If the growth-modifications class is missing, the method throws before anything is cleared
     * or registered.
     */
    private static void registerTrees(Object registry, Object integrationHandler) throws ReflectiveOperationException {
        Class<?> integrationInterface = Class.forName("org.dave.bonsaitrees.api.IBonsaiIntegration");
        Class<?> treeTypeInterface = Class.forName("org.dave.bonsaitrees.api.IBonsaiTreeType");
        Class<?> simpleTreeTypeClass = Class.forName("org.dave.bonsaitrees.api.TreeTypeSimple");
        Constructor<?> simpleTreeTypeConstructor = simpleTreeTypeClass.getConstructor(String.class, ItemStack.class);
        Method addDrop = simpleTreeTypeClass.getMethod("addDrop", ItemStack.class, float.class);
        Method addCompatibleSoilTag = simpleTreeTypeClass.getMethod("addCompatibleSoilTag", String.class);
        Method registerTreeType = registry.getClass().getMethod("registerTreeType", integrationInterface, treeTypeInterface);
        Method setFoliageMultiplier = Class.forName("org.dave.bonsaitrees.compat.CraftTweaker2.registries.TreeGrowthModificationsRegistry")
                .getMethod("setMultiplier", String.class, float.class);

        // Clearing first means a repeated call leaves no stale entries from an earlier registry.
        TREE_TYPES.clear();
        for (FDPlants.Tree tree : FDPlants.Tree.values()) {
            String name = tree.getFruitType().getId();
            // The sapling item serves as the seed stack for every tree.
            Object treeType = createType(simpleTreeTypeConstructor, name, new ItemStack(FDPlants.TREE_SAPLINGS.get(tree.getFruitType())));

            IBlockState log = tree.getLogState();
            // The log stack is built from the block and that block's metadata for the state, so
            // the log variant carries into the drop. The log is added twice, with the floats 1.0
            // and 0.5.
            addDrop.invoke(treeType, new ItemStack(log.func_177230_c(), 1, log.func_177230_c().func_176201_c(log)), 1.0F);
            addDrop.invoke(treeType, new ItemStack(log.func_177230_c(), 1, log.func_177230_c().func_176201_c(log)), 0.5F);
            addDrop.invoke(treeType, new ItemStack(tree.getFruitItem(), 2), 1.0F);
            addDrop.invoke(treeType, new ItemStack(tree.getFruitItem()), 0.5F);
            addDrop.invoke(treeType, new ItemStack(tree.getFruitItem()), 0.5F);
            addDrop.invoke(treeType, new ItemStack(FDPlants.TREE_SAPLINGS.get(tree.getFruitType())), 0.15F);
            // Trees use a multiplier of 4.0, and the bushes and crops below use 2.0.
            finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, name, treeType, 4.0F);
        }

        // For blueberry and cranberry, the fruit item is also the seed stack.
        Object blueberry = createType(simpleTreeTypeConstructor, "blueberry", new ItemStack(FDItems.FRUITS.get(FruitType.BLUEBERRY)));
        addDrop.invoke(blueberry, new ItemStack(FDItems.FRUITS.get(FruitType.BLUEBERRY)), 1.0F);
        addDrop.invoke(blueberry, new ItemStack(FDItems.FRUITS.get(FruitType.BLUEBERRY)), 0.05F);
        finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, "blueberry", blueberry, 2.0F);

        Object lemon = createType(simpleTreeTypeConstructor, "lemon", new ItemStack(FDItems.LEMON_SEEDS));
        addDrop.invoke(lemon, new ItemStack(FDItems.FRUITS.get(FruitType.LEMON)), 1.0F);
        addDrop.invoke(lemon, new ItemStack(FDItems.FRUITS.get(FruitType.LEMON)), 0.05F);
        finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, "lemon", lemon, 2.0F);

        Object cranberry = createType(simpleTreeTypeConstructor, "cranberry", new ItemStack(FDItems.FRUITS.get(FruitType.CRANBERRY)));
        addDrop.invoke(cranberry, new ItemStack(FDItems.FRUITS.get(FruitType.CRANBERRY)), 1.0F);
        addDrop.invoke(cranberry, new ItemStack(FDItems.FRUITS.get(FruitType.CRANBERRY)), 0.05F);
        finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, "cranberry", cranberry, 2.0F);

        Object hamimelon = createType(simpleTreeTypeConstructor, "hamimelon", new ItemStack(FDItems.HAMIMELON_SEEDS));
        addDrop.invoke(hamimelon, new ItemStack(FDItems.FRUITS.get(FruitType.HAMIMELON), 3), 1.0F);
        addDrop.invoke(hamimelon, new ItemStack(FDItems.FRUITS.get(FruitType.HAMIMELON)), 0.5F);
        addDrop.invoke(hamimelon, new ItemStack(FDItems.FRUITS.get(FruitType.HAMIMELON)), 0.5F);
        addDrop.invoke(hamimelon, new ItemStack(FDItems.FRUITS.get(FruitType.HAMIMELON)), 0.5F);
        // Hamimelon is the only type given soil tags here. Its "farmland" tag matches the tag that
        // registerSoils adds to the farmland soil.
        addCompatibleSoilTag.invoke(hamimelon, "dirt");
        addCompatibleSoilTag.invoke(hamimelon, "grass");
        addCompatibleSoilTag.invoke(hamimelon, "farmland");
        finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, "hamimelon", hamimelon, 2.0F);

        Object pineapple = createType(simpleTreeTypeConstructor, "pineapple", new ItemStack(FDItems.PINEAPPLE_SAPLING));
        addDrop.invoke(pineapple, new ItemStack(FDItems.FRUITS.get(FruitType.PINEAPPLE), 2), 1.0F);
        addDrop.invoke(pineapple, new ItemStack(FDItems.FRUITS.get(FruitType.PINEAPPLE)), 0.5F);
        addDrop.invoke(pineapple, new ItemStack(FDItems.FRUITS.get(FruitType.PINEAPPLE)), 0.5F);
        // Pineapple also drops FDItems.PINEAPPLE with 0.1, which is a different item from the
        // pineapple fruit-type item.
        addDrop.invoke(pineapple, new ItemStack(FDItems.PINEAPPLE), 0.1F);
        finishType(registry, integrationHandler, registerTreeType, setFoliageMultiplier, "pineapple", pineapple, 2.0F);
    }

    /**
     * Makes sure a soil exists for vanilla farmland and that it provides the "farmland" tag. An
     * existing soil is reused. A new one is created and registered under this integration only
     * when the lookup returns null.
     */
    private static void registerSoils(Object registry, Object integrationHandler) throws ReflectiveOperationException {
        Class<?> integrationInterface = Class.forName("org.dave.bonsaitrees.api.IBonsaiIntegration");
        Class<?> soilInterface = Class.forName("org.dave.bonsaitrees.api.IBonsaiSoil");

        ItemStack farmland = new ItemStack(Blocks.field_150458_ak);
        Object soil = registry.getClass().getMethod("getTypeByStack", ItemStack.class).invoke(registry, farmland);
        if (soil == null) {
            Class<?> simpleSoilClass = Class.forName("org.dave.bonsaitrees.soils.BonsaiSoil");
            soil = simpleSoilClass.getConstructor(String.class, ItemStack.class).newInstance(TYPE_PREFIX + "farmland", farmland);
            Method registerSoil = registry.getClass().getMethod("registerBonsaiSoilIntegration", integrationInterface, soilInterface);
            registerSoil.invoke(registry, integrationHandler, soil);
        }

        // The tag is added to whatever soil was found or created, through the set that
        // getProvidedTags returns.
        Set<String> providedTags = (Set<String>) soilInterface.getMethod("getProvidedTags").invoke(soil);
        providedTags.add("farmland");
    }

    private static Object createType(Constructor<?> constructor, String name, ItemStack seed) throws ReflectiveOperationException {
        return constructor.newInstance(TYPE_PREFIX + name, seed);
    }

    /**
     * Registers the type first and then sets its multiplier under the prefixed name. TREE_TYPES
     * gets the entry only after both calls succeed, so if one fails, that type has no shape later.
     */
    private static void finishType(Object registry, Object integrationHandler, Method registerTreeType, Method setFoliageMultiplier,
            String name, Object treeType, float multiplier) throws ReflectiveOperationException {
        String typeName = TYPE_PREFIX + name;
        registerTreeType.invoke(registry, integrationHandler, treeType);
        setFoliageMultiplier.invoke(null, typeName, multiplier);
        TREE_TYPES.put(typeName, treeType);
    }

    /**
     * Returns 1 when a shape is stored, and 0 when the prefixed type was never registered. The
     * shape file name for "lemon" is "fruits_delight_legacy_lemon001".
     */
    private static int addShape(Constructor<?> constructor, Method setFileName, Method setBlocks,
            Map<String, Object> byFilename, Map<Object, List<Object>> byType, String typeName, Map<BlockPos, IBlockState> blocks) throws ReflectiveOperationException {
        String fullTypeName = TYPE_PREFIX + typeName;
        Object type = TREE_TYPES.get(fullTypeName);
        if (type == null) {
            return 0;
        }

        String shapeName = "fruits_delight_legacy_" + typeName + "001";
        Object shape = constructor.newInstance(fullTypeName);
        setFileName.invoke(shape, shapeName);
        setBlocks.invoke(shape, blocks);

        // put returns any earlier shape with the same file name. That shape is removed from this
        // type's list below, so calling this again replaces the entry instead of duplicating it.
        Object previous = byFilename.put(shapeName, shape);
        List<Object> byTypeList = byType.get(type);
        // The list for a type is created the first time the type is seen.
        if (byTypeList == null) {
            byTypeList = new ArrayList<>();
            byType.put(type, byTypeList);
        }
        if (previous != null) {
            byTypeList.remove(previous);
        }
        byTypeList.add(shape);
        return 1;
    }

    /**
     * Stacks leaf layers on a trunk that starts at y=0. The trunk is added last, so its log
     * replaces the leaf at any position they share. For TALL: center 2, y=3 and y=4 are 5x5 layers
     * without corners (21 leaves each), y=5 is a full 3x3 (9 leaves), and the logs at y=3 and y=4
     * replace the center leaves there.
     */
    private static Map<BlockPos, IBlockState> createTreeShape(FDPlants.Tree tree) {
        Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
        IBlockState leaves = tree.getLeaves().func_176223_P();
        IBlockState log = tree.getLogState();

        switch (tree.getShape()) {
            case TALL:
                addLeafLayer(blocks, leaves, 2, 3, 2, true);
                addLeafLayer(blocks, leaves, 2, 4, 2, true);
                addLeafLayer(blocks, leaves, 2, 5, 1, false);
                addTrunk(blocks, log, 2, 4);
                break;
            case FANCY:
                addLeafLayer(blocks, leaves, 2, 3, 2, true);
                addLeafLayer(blocks, leaves, 2, 4, 2, false);
                addLeafLayer(blocks, leaves, 2, 5, 2, true);
                addLeafLayer(blocks, leaves, 2, 6, 1, false);
                addTrunk(blocks, log, 2, 5);
                break;
            case PEACH:
                addLeafLayer(blocks, leaves, 2, 2, 2, true);
                addLeafLayer(blocks, leaves, 2, 3, 2, true);
                addLeafLayer(blocks, leaves, 2, 4, 1, false);
                addTrunk(blocks, log, 2, 3);
                break;
            // Any shape not listed uses center 1: a full 3x3 at y=2, a 3x3 without corners at y=3
            // (5 leaves), one leaf at y=4, and a trunk from 0 to 3.
            default:
                addLeafLayer(blocks, leaves, 1, 2, 1, false);
                addLeafLayer(blocks, leaves, 1, 3, 1, true);
                addLeafLayer(blocks, leaves, 1, 4, 0, false);
                addTrunk(blocks, log, 1, 3);
                break;
        }
        return blocks;
    }

    /**
     * Fills a square of side 2*radius+1 around (center, center) at height y. The round option
     * removes only the four corners. With radius 0 the layer is one block, and round has no
     * effect.
     */
    private static void addLeafLayer(Map<BlockPos, IBlockState> blocks, IBlockState leaves, int center, int y, int radius, boolean round) {
        for (int x = center - radius; x <= center + radius; x++) {
            for (int z = center - radius; z <= center + radius; z++) {
                if (round && radius > 0 && Math.abs(x - center) == radius && Math.abs(z - center) == radius) {
                    continue;
                }
                blocks.put(new BlockPos(x, y, z), leaves);
            }
        }
    }

    /**
     * The same value is used for x and z, so the trunk runs up the center column from y=0 through
     * topY inclusive.
     */
    private static void addTrunk(Map<BlockPos, IBlockState> blocks, IBlockState log, int x, int topY) {
        for (int y = 0; y <= topY; y++) {
            blocks.put(new BlockPos(x, y, x), log);
        }
    }

    /**
     * One block at the origin position.
     */
    private static Map<BlockPos, IBlockState> singleBlock(IBlockState state) {
        Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
        blocks.put(BlockPos.field_177992_a, state);
        return blocks;
    }

    /**
     * A two-block lemon bush: the lower half at the origin with AGE 4, and the same state switched
     * to the upper half in the block above.
     */
    private static Map<BlockPos, IBlockState> lemonShape() {
        Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
        IBlockState lower = FDPlants.LEMON_TREE.func_176223_P()
                .func_177226_a(BlockDoubleFruitBush.AGE, 4)
                .func_177226_a(BlockDoubleFruitBush.HALF, BlockDoubleFruitBush.Half.LOWER);
        blocks.put(BlockPos.field_177992_a, lower);
        blocks.put(BlockPos.field_177992_a.func_177984_a(), lower.func_177226_a(BlockDoubleFruitBush.HALF, BlockDoubleFruitBush.Half.UPPER));
        return blocks;
    }

    /**
     * Handles calls on the proxy. It answers toString, hashCode and equals by identity.
     * Single-argument registerTrees and registerSoils calls go to the static methods. Every other
     * call returns null.
     */
    private static final class IntegrationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                if ("toString".equals(name)) {
                    return "Fruits Delight Legacy Bonsai Trees integration";
                }
                if ("hashCode".equals(name)) {
                    return System.identityHashCode(proxy);
                }
                if ("equals".equals(name)) {
                    // Two proxies are equal only if they are the same object.
                    return proxy == args[0];
                }
            }

            if ("registerTrees".equals(name) && args != null && args.length == 1) {
                try {
                    // The proxy is passed in as the integration handler, so types and soils are
                    // registered under the same object that init added to the list. Failures are
                    // logged here instead of reaching the caller.
                    registerTrees(args[0], proxy);
                } catch (ReflectiveOperationException | RuntimeException ex) {
                    FruitsDelightLegacy.getLogger().warn("Failed to register Bonsai Trees crops.", ex);
                }
                return null;
            }

            if ("registerSoils".equals(name) && args != null && args.length == 1) {
                try {
                    registerSoils(args[0], proxy);
                } catch (ReflectiveOperationException | RuntimeException ex) {
                    FruitsDelightLegacy.getLogger().warn("Failed to register Bonsai Trees soils.", ex);
                }
                return null;
            }

            return null;
        }
    }
}
