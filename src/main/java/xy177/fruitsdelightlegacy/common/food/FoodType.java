/*
 * Holds the values for each kind of food: food points and saturation, and the effect level handed
 * to EffectSpec functions and fruit effects. It also sets a fast flag, an always-eat flag, the
 * stack size, a container item (null for none) and the use action. FDFoodUtil.eat reads only food,
 * saturation and effectLevel.
 */
package xy177.fruitsdelightlegacy.common.food;

import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;

public enum FoodType {
    /**
     * Arguments follow the constructor order: food, saturation, effectLevel, fast, alwaysEat,
     * stackSize, container, action.
     */
    JUICE(1, 0.2f, 10, false, true, 16, Items.field_151069_bo, EnumAction.DRINK),
    COCKTAIL(1, 0.2f, 20, false, true, 16, Items.field_151069_bo, EnumAction.DRINK),
    JELLY(4, 0.3f, 20, false, false, 16, Items.field_151069_bo, EnumAction.DRINK),
    JELLO(1, 0.3f, 20, true, true, 16, Items.field_151054_z, EnumAction.EAT),
    FRUIT(4, 0.3f, 5, false, false, 64, null, EnumAction.EAT),
    /**
     * An effect level of 0, as here and for DURIAN_FLESH, makes eat skip fruit effects. A scaled
     * EffectSpec would get duration 0, which create clamps to 1.
     */
    SLICE(2, 0.3f, 0, true, false, 64, null, EnumAction.EAT),
    SHEET(3, 0.3f, 10, true, false, 64, null, EnumAction.EAT),
    STICK(4, 0.4f, 10, true, false, 64, Items.field_151055_y, EnumAction.EAT),
    SWEET(8, 0.5f, 20, false, false, 64, null, EnumAction.EAT),
    CREAM(6, 0.5f, 20, false, false, 16, Items.field_151069_bo, EnumAction.DRINK),
    BOWL(8, 0.6f, 30, false, false, 16, Items.field_151054_z, EnumAction.EAT),
    MEAL(12, 0.8f, 40, false, false, 16, Items.field_151054_z, EnumAction.EAT),
    DESSERT(5, 0.4f, 20, false, false, 64, null, EnumAction.EAT),
    STAPLE(14, 0.8f, 40, false, false, 16, Items.field_151054_z, EnumAction.EAT),
    ROLL(3, 0.4f, 10, true, false, 64, null, EnumAction.EAT),
    COOKIE(1, 0.3f, 5, true, false, 64, null, EnumAction.EAT),
    MANGOSTEEN_CAKE(9, 0.6f, 30, false, false, 16, Items.field_151054_z, EnumAction.EAT),
    DURIAN_FLESH(4, 0.3f, 0, false, false, 64, null, EnumAction.EAT);

    public final int food;
    public final float saturation;
    /**
     * With EffectSpec.scaled at factor 20, JUICE level 10 yields 200 and MEAL level 40 yields 800
     * before portion scaling.
     */
    public final int effectLevel;
    public final boolean fast;
    public final boolean alwaysEat;
    public final int stackSize;
    public final Item container;
    public final EnumAction action;

    FoodType(int food, float saturation, int effectLevel, boolean fast, boolean alwaysEat, int stackSize, Item container, EnumAction action) {
        this.food = food;
        this.saturation = saturation;
        this.effectLevel = effectLevel;
        this.fast = fast;
        this.alwaysEat = alwaysEat;
        this.stackSize = stackSize;
        this.container = container;
        this.action = action;
    }
}
