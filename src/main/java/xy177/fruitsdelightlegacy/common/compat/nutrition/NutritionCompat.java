/*
 * Connects this mod's foods to the Nutrition mod through reflection, with no compile-time
 * dependency. registerFoods looks up the fruit, grain, protein and vegetable nutrients by name and
 * appends ItemStacks of this mod's items to each nutrient's foodItems list. The sets are built
 * from FDFood types and the FDItems maps, so one item can fall into several categories: STAPLE
 * foods count as both grain and vegetable. addServingNutrition credits a player with a fraction of
 * a food's nutrition. It uses the client-side or server-side nutrient manager depending on the
 * player's world, and a single failure latches servingBridgeFailed so later calls do nothing.
 */
package xy177.fruitsdelightlegacy.common.compat.nutrition;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FoodType;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

public final class NutritionCompat {

    /**
     * Only these fruit keys are looked up in FDItems.FRUITS for the raw-fruit part of the fruit
     * category.
     */
    private static final FruitType[] RAW_FRUITS = {
        FruitType.PEAR, FruitType.HAWBERRY, FruitType.LYCHEE, FruitType.MANGO,
        FruitType.PERSIMMON, FruitType.PEACH, FruitType.ORANGE, FruitType.MANGOSTEEN,
        FruitType.BAYBERRY, FruitType.KIWI, FruitType.FIG, FruitType.BLUEBERRY,
        FruitType.LEMON, FruitType.CRANBERRY
    };

    /**
     * Once true, addServingNutrition returns at once for the rest of the run.
     */
    private static boolean servingBridgeFailed;

    private NutritionCompat() {}

    public static void registerFoods() {
        // Returns before any reflection when Nutrition is absent or no foods are registered.
        if (!Loader.isModLoaded("nutrition") || FDItems.FOODS.isEmpty()) return;
        try {
            Class<?> nutrientClass = Class.forName("ca.wescook.nutrition.nutrients.Nutrient");
            Class<?> listClass = Class.forName("ca.wescook.nutrition.nutrients.NutrientList");
            Method getByName = listClass.getMethod("getByName", String.class);
            Field foodItems = nutrientClass.getField("foodItems");
            // Total of newly appended stacks over all four categories; an item added to both grain
            // and vegetable counts twice.
            int added = 0;
            added += addFoods(getByName.invoke(null, "fruit"), foodItems, getFruitFoods());
            added += addFoods(getByName.invoke(null, "grain"), foodItems, getGrainFoods());
            added += addFoods(getByName.invoke(null, "protein"), foodItems, getProteinFoods());
            added += addFoods(getByName.invoke(null, "vegetable"), foodItems, getVegetableFoods());
            FruitsDelightLegacy.getLogger().info("Registered {} Nutrition food-category entries.", added);
        } catch (ReflectiveOperationException | RuntimeException e) {
            FruitsDelightLegacy.getLogger().warn("Failed to register Nutrition food categories.", e);
        }
    }

    public static void addServingNutrition(EntityPlayer player, ItemStack food, float portion) {
        // A portion of zero or less, or an empty stack, gives no nutrition.
        if (!Loader.isModLoaded("nutrition") || servingBridgeFailed || food.func_190926_b() || portion <= 0) return;
        try {
            Class<?> utilClass = Class.forName("ca.wescook.nutrition.nutrients.NutrientUtils");
            List<Object> nutrients = (List<Object>) utilClass.getMethod("getFoodNutrients", ItemStack.class)
                    .invoke(null, food);
            if (nutrients.isEmpty()) return;
            // Nutrition's own value for the whole food is scaled by the portion; for example, 4.0
            // with portion 0.25 adds 1.0.
            float total = ((Number) utilClass.getMethod("calculateNutrition", ItemStack.class, List.class)
                    .invoke(null, food, nutrients)).floatValue() * portion;
            // The world flag picks the static client-side manager or the player's capability.
            Object manager = player.field_70170_p.field_72995_K ? getClientManager() : getServerManager(player);
            // A null manager, for example when the capability field is still null, skips the add
            // without counting as a failure.
            if (manager != null && total > 0) {
                Class<?> managerClass = Class.forName("ca.wescook.nutrition.capabilities.INutrientManager");
                managerClass.getMethod("add", List.class, float.class).invoke(manager, nutrients, total);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any error disables the serving bridge so a broken version does not log on every
            // serving.
            servingBridgeFailed = true;
            FruitsDelightLegacy.getLogger().warn("Failed to apply Nutrition data for a placed food serving.", e);
        }
    }

    private static Object getClientManager() throws ReflectiveOperationException {
        return Class.forName("ca.wescook.nutrition.proxy.ClientProxy").getField("localNutrition").get(null);
    }

    private static Object getServerManager(EntityPlayer player) throws ReflectiveOperationException {
        // The capability is held in a non-public static field, hence getDeclaredField and
        // setAccessible.
        Field field = Class.forName("ca.wescook.nutrition.events.EventEatFood")
                .getDeclaredField("NUTRITION_CAPABILITY");
        field.setAccessible(true);
        Capability<?> capability = (Capability<?>) field.get(null);
        // Returns null when Nutrition has not filled in its capability yet.
        return capability == null ? null : player.getCapability(capability, null);
    }

    private static Set<Item> getFruitFoods() {
        Set<Item> items = new LinkedHashSet<>();
        for (FruitType fruit : RAW_FRUITS) items.add(FDItems.FRUITS.get(fruit));
        items.add(FDItems.PINEAPPLE);
        items.addAll(FDItems.JELLIES.values());
        items.addAll(FDItems.DRINKS.values());
        // Every FDFood except JELLO and COOKIE types is treated as fruit; foods with no registered
        // item give null, which is removed below.
        for (FDFood food : FDFood.values()) if (hasFruitCategory(food.type)) items.add(FDItems.FOODS.get(food));
        // Map lookups for unregistered keys add null; it is removed so no ItemStack is built from
        // null.
        items.remove(null);
        return items;
    }

    private static Set<Item> getGrainFoods() {
        Set<Item> items = new LinkedHashSet<>();
        for (FDFood food : FDFood.values()) {
            // MANGOSTEEN_CAKE is named explicitly so it is grain whatever its type; the set drops
            // it if its type already matched.
            if (food.type == FoodType.DESSERT || food.type == FoodType.SWEET
                    || food.type == FoodType.STAPLE || food == FDFood.MANGOSTEEN_CAKE) {
                items.add(FDItems.FOODS.get(food));
            }
        }
        items.remove(null);
        return items;
    }

    private static Set<Item> getProteinFoods() {
        Set<Item> items = new LinkedHashSet<>();
        for (FDFood food : FDFood.values()) if (food.type == FoodType.MEAL) items.add(FDItems.FOODS.get(food));
        items.remove(null);
        return items;
    }

    private static Set<Item> getVegetableFoods() {
        Set<Item> items = new LinkedHashSet<>();
        // STAPLE foods are also in the grain set, so they are registered under both nutrients.
        for (FDFood food : FDFood.values()) if (food.type == FoodType.STAPLE) items.add(FDItems.FOODS.get(food));
        items.remove(null);
        return items;
    }

    private static boolean hasFruitCategory(FoodType type) {
        return type != FoodType.JELLO && type != FoodType.COOKIE;
    }

    private static int addFoods(Object nutrient, Field foodItems, Set<Item> items) throws IllegalAccessException {
        // getByName gives null for an unknown nutrient name, and that category is then skipped
        // with 0 added.
        if (nutrient == null) return 0;
        List<ItemStack> stacks = (List<ItemStack>) foodItems.get(nutrient);
        // A missing list is created and written back into the nutrient so the appends below
        // persist.
        if (stacks == null) {
            stacks = new ArrayList<>();
            foodItems.set(nutrient, stacks);
        }
        int added = 0;
        for (Item item : items) {
            ItemStack stack = new ItemStack(item);
            // Stacks already matched by contains are skipped, so only new entries are added and
            // counted.
            if (!contains(stacks, stack)) {
                stacks.add(stack);
                added++;
            }
        }
        return added;
    }

    private static boolean contains(List<ItemStack> stacks, ItemStack item) {
        for (ItemStack stack : stacks) if (stack.func_77969_a(item)) return true;
        return false;
    }
}
