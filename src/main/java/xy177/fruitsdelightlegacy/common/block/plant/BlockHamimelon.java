/*
 * A BlockMelon whose func_180660_a returns the slice item from the supplier; the supplier is read
 * on each call, not when the block is built.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockMelon;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public final class BlockHamimelon extends BlockMelon {
    private final Supplier<Item> slice;

    public BlockHamimelon(Supplier<Item> slice) {
        this.slice = slice;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return this.slice.get();
    }
}
