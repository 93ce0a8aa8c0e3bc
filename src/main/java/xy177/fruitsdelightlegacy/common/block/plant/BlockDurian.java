package xy177.fruitsdelightlegacy.common.block.plant;

import net.minecraft.block.BlockFalling;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The durian fruit as a block. Placed, it falls like sand; ripe fruit from durian leaves comes
 * down through spawnFalling.
 */
public final class BlockDurian extends BlockFalling {
    public BlockDurian() {
        func_149711_c(1.0F);
    }

    /**
     * Drops a durian from pos, which is still the leaf carrying it: the fruit passes through the
     * fruit leaves and replaceable blocks below and lands as this block on the first one that
     * holds it. Nothing lands when there is no room below the canopy.
     */
    public void spawnFalling(World world, BlockPos pos) {
        BlockPos land = pos.func_177977_b();
        while (land.func_177956_o() >= 0 && world.func_180495_p(land).func_177230_c() instanceof BlockBaseFruitLeaves) {
            land = land.func_177977_b();
        }
        if (land.func_177956_o() < 0 || !world.func_180495_p(land).func_177230_c().func_176200_f(world, land)) return;
        while (land.func_177956_o() > 0 && world.func_180495_p(land.func_177977_b()).func_177230_c().func_176200_f(world, land.func_177977_b())) {
            land = land.func_177977_b();
        }
        world.func_180501_a(land, func_176223_P(), 3);
    }
}
