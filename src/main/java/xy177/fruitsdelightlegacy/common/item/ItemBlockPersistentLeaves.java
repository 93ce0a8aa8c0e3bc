package xy177.fruitsdelightlegacy.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Always places the block's default state, whatever the item damage.
 */
public final class ItemBlockPersistentLeaves extends ItemBlock {

    public ItemBlockPersistentLeaves(Block block) {
        super(block);
    }

    @Override
    public int func_77647_b(int damage) {
        // Item damage is ignored, so every stack places the block's default state.
        return field_150939_a.func_176201_c(field_150939_a.func_176223_P());
    }
}
