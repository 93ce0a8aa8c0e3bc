package xy177.fruitsdelightlegacy.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

/**
 * A jelly bottle set down in the world. It has no item block of its own: the jelly item places it
 * and is what it drops.
 */
public class BlockJellyBottle extends Block {
    /**
     * In pixels, 5 to 11 across and 8 high: a small bottle standing on the floor.
     */
    private static final AxisAlignedBB BOTTLE = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.5D, 0.6875D);

    public final FruitType fruit;

    public BlockJellyBottle(FruitType fruit) {
        super(Material.field_151592_s);
        this.fruit = fruit;
        this.func_149711_c(0.3F);
        this.func_149672_a(SoundType.field_185853_f);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Looked up here, not in the constructor, because the items are made after the blocks.
        return FDItems.JELLIES.get(this.fruit);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // Placement also needs a solid top face below, the same test that later breaks it.
        return super.func_176196_c(world, pos) && hasSupport(world, pos);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // Like the serving cakes, a bottle left without a solid top below breaks and drops.
        if (!hasSupport(world, pos)) {
            // Drops are on, so the jelly item comes back.
            world.func_175655_b(pos, true);
        }
    }

    private static boolean hasSupport(World world, BlockPos pos) {
        // The block below is asked about its top face, so any block reporting it solid holds a
        // bottle, not only full cubes.
        return world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOTTLE;
    }

    /**
     * Not a full cube, so the faces of neighbouring blocks still render.
     */
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Translucent, so the glass and the jelly are seen through.
        return BlockRenderLayer.TRANSLUCENT;
    }
}
