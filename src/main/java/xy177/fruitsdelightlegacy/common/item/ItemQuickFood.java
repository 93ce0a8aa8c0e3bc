package xy177.fruitsdelightlegacy.common.item;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

/**
 * Plain edible item with no buff; eating takes half as long when fast.
 */
public final class ItemQuickFood extends ItemFood {

    private final boolean fast;

    public ItemQuickFood(int food, float saturation, boolean fast) {
        super(food, saturation, false);
        this.fast = fast;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Fast items take 16 ticks to eat instead of the default 32.
        return fast ? 16 : 32;
    }
}
