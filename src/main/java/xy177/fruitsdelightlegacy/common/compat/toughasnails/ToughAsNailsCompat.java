/*
 * Adds thirst entries for this mod's drinks, eight raw fruits and six prepared foods to the
 * drinkData table of Tough As Nails (TaN), reaching that mod's classes only by reflection.
 * registerDrinks looks up the two TaN constructors and the static map once. It passes them through
 * registerFruit or registerFood, which only fetch the Item, to register, which builds and inserts
 * one entry. Each insert returns 1, and the total is logged. Items that are null or have no
 * registry name are skipped, so calling this before this mod's items exist registers nothing.
 */
package xy177.fruitsdelightlegacy.common.compat.toughasnails;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.FDDrink;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

/**
 * Registra bebidas e alimentos da própria mod para Tough As Nails
 * via reflexão, sem depender do JAR do TaN em compile time.
 *
 * A chave em {@code toughasnails.init.ModConfig#drinkData} é o
 * registry name do item e o valor é uma {@code List<DrinkData>}.
 *
 * Este código só roda se {@code enableThirstCompat = true} e Tough As Nails está
 * presente. Entradas já existentes para um item não são sobrescritas.
 */
public final class ToughAsNailsCompat {
    private ToughAsNailsCompat() {
    }

    public static void registerDrinks() {
        // Both the config switch and a loaded TaN are required; otherwise nothing is looked up, so
        // the missing TaN classes never cause an error.
        if (!FDLConfig.enableThirstCompat || !Loader.isModLoaded("toughasnails")) {
            return;
        }

        try {
            // A missing class, constructor or field throws at this point, before the map is
            // touched, and falls to the warning in the catch.
            Class<?> itemPredicateClass = Class.forName("toughasnails.config.json.ItemPredicate");
            Class<?> drinkDataClass = Class.forName("toughasnails.config.json.DrinkData");
            Constructor<?> itemPredicateCtor = itemPredicateClass.getConstructor(Item.class, int.class);
            Constructor<?> drinkDataCtor = drinkDataClass.getConstructor(
                itemPredicateClass,
                int.class,
                float.class,
                float.class
            );

            Class<?> modConfigClass = Class.forName("toughasnails.init.ModConfig");
            // A public static field, so the value is read with a null receiver and mutated in
            // place; no copy is made.
            Field drinkDataField = modConfigClass.getField("drinkData");
            @SuppressWarnings("unchecked")
            Map<String, List<Object>> drinkData = (Map<String, List<Object>>) drinkDataField.get(null);

            int registered = 0;
            // Every drink gets the same values, 8 thirst and 13 quenched, which gives a hydration
            // of 13 / 16 = 0.8125.
            for (FDDrink drink : FDDrink.values()) {
                registered += register(drinkData, itemPredicateCtor, drinkDataCtor, FDItems.DRINKS.get(drink), 8, 13);
            }

            // Raw fruits give less. With 4 and 6 the hydration is 6 / 8 = 0.75, while pear's 6 and
            // 10 gives 10 / 12 ≈ 0.833.
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.ORANGE, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.LYCHEE, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.PINEAPPLE, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.KIWI, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.PEACH, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.HAMIMELON, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.MANGO, 4, 6);
            registered += registerFruit(drinkData, itemPredicateCtor, drinkDataCtor, FruitType.PEAR, 6, 10);
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.BAKED_PEAR, 8, 13);
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.HAMIMELON_POPSICLE, 8, 13);
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.KIWI_POPSICLE, 8, 13);
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.HAMIMELON_SHAVED_ICE, 10, 16);
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.FIG_CHICKEN_STEW, 10, 16);
            // This is the largest entry: 14 thirst and 20 quenched, which gives a hydration of 20
            // / 28 ≈ 0.714.
            registered += registerFood(drinkData, itemPredicateCtor, drinkDataCtor, FDFood.PEAR_WITH_ROCK_SUGAR, 14, 20);

            FruitsDelightLegacy.getLogger().info("Registered {} Tough As Nails drink entries.", registered);
        } catch (ReflectiveOperationException | RuntimeException exception) {
            FruitsDelightLegacy.getLogger().warn("Failed to register Tough As Nails drink entries.", exception);
        }
    }

    private static int registerFruit(Map<String, List<Object>> drinkData,
                                     Constructor<?> itemPredicateCtor,
                                     Constructor<?> drinkDataCtor,
                                     FruitType fruit,
                                     int thirst,
                                     int quenched) throws ReflectiveOperationException {
        return register(
            drinkData,
            itemPredicateCtor,
            drinkDataCtor,
            FDItems.FRUITS.get(fruit),
            thirst,
            quenched
        );
    }

    private static int registerFood(Map<String, List<Object>> drinkData,
                                    Constructor<?> itemPredicateCtor,
                                    Constructor<?> drinkDataCtor,
                                    FDFood food,
                                    int thirst,
                                    int quenched) throws ReflectiveOperationException {
        return register(
            drinkData,
            itemPredicateCtor,
            drinkDataCtor,
            FDItems.FOODS.get(food),
            thirst,
            quenched
        );
    }

    private static int register(Map<String, List<Object>> drinkData,
                                Constructor<?> itemPredicateCtor,
                                Constructor<?> drinkDataCtor,
                                Item item,
                                int thirst,
                                int quenched) throws ReflectiveOperationException {
        // A null item can come from the lookup maps. Returning 0 keeps it out of the count instead
        // of failing the whole run.
        if (item == null || item.getRegistryName() == null) {
            return 0;
        }

        String key = item.getRegistryName().toString();
        // The key is the registry name as text, for example namespace:path. An existing key,
        // whether set by TaN's own config or by an earlier call, keeps its list, so calling this
        // twice adds nothing the second time.
        if (drinkData.containsKey(key)) {
            return 0;
        }

        // The 0 is passed as the predicate's second int argument.
        Object predicate = itemPredicateCtor.newInstance(item, 0);
        // Hydration is quenched divided by twice the thirst. The 2.0F forces float division, so 10
        // and 16 give 16 / 20 = 0.8, not an integer 0.
        float hydration = quenched / (2.0F * thirst);
        Object data = drinkDataCtor.newInstance(predicate, thirst, hydration, 0F);
        // The value is a list holding one entry. singletonList cannot be changed, so anything that
        // later tries to add to this item's list will throw.
        drinkData.put(key, Collections.singletonList(data));
        return 1;
    }
}
