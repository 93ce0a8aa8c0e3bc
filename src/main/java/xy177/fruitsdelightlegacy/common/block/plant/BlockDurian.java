package xy177.fruitsdelightlegacy.common.block.plant;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The durian fruit as a block. Placed, it falls like sand; ripe fruit from durian leaves comes
 * down through spawnFalling.
 */
public final class BlockDurian extends BlockFalling {
    public BlockDurian() {
        // Hardness 1; BlockFalling supplies the sand material and the falling behaviour.
        func_149711_c(1.0F);
    }

    /**
     * Drops a durian from pos, which is still the leaf carrying it, as a falling block that lands
     * as this block. The fall time starts at 1 so the entity skips the first-tick check that its
     * own block sits at pos.
     */
    public void spawnFalling(World world, BlockPos pos) {
        // Centred on x and z with y at the block's bottom, so it falls straight down its own
        // column.
        EntityFallingBlock falling = new EntityFallingBlock(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, func_176223_P());
        falling.field_145812_b = 1;
        world.func_72838_d(falling);
    }
}
