package xy177.fruitsdelightlegacy.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * A wooden crate of one fruit, a plain storage block; FDBlocks makes one per crate fruit.
 */
public class BlockFruitCrate extends Block {
    public BlockFruitCrate() {
        super(Material.field_151575_d);
        // Wood material and sound, so an axe mines it and it sounds like wood.
        this.func_149711_c(2.0F);
        this.func_149672_a(SoundType.field_185848_a);
    }
}
