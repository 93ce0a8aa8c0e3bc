/*
 * A pot block holding a fruit sapling. Using it with an empty hand gives the sapling back and
 * replaces the block with Blocks.field_150457_bL. Breaking it yields Items.field_151162_bE plus
 * the sapling. It breaks itself when the block below stops supporting it, and is destroyed when
 * pushed.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class BlockPottedFruitSapling extends Block {
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);

    private final Supplier<Item> sapling;

    public BlockPottedFruitSapling(Supplier<Item> sapling) {
        super(Material.field_151594_q);
        this.sapling = sapling;
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185851_d);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Acts only when the stack held in this hand passes func_190926_b; otherwise it returns
        // false.
        if (!player.func_184586_b(hand).func_190926_b()) return false;
        // The world changes only when field_72995_K is false, but the method returns true on both
        // sides.
        if (!world.field_72995_K) {
            ItemStack stack = new ItemStack(this.sapling.get());
            // If func_191521_c does not accept the stack, it goes to func_71019_a instead.
            if (!player.func_191521_c(stack)) {
                player.func_71019_a(stack, false);
            }
            // The pot is replaced by the default state of Blocks.field_150457_bL, with flag 3.
            world.func_180501_a(pos, Blocks.field_150457_bL.func_176223_P(), 3);
        }
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        IBlockState below = world.func_180495_p(pos.func_177977_b());
        // The block breaks, with drops, only when the block below fails both checks: func_185896_q
        // and a SOLID top face.
        if (!below.func_185896_q() && below.func_193401_d(world, pos.func_177977_b(), EnumFacing.UP) != BlockFaceShape.SOLID) {
            world.func_175655_b(pos, true);
        }
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Both items are added every time, whatever the fortune value.
        drops.add(new ItemStack(Items.field_151162_bE));
        drops.add(new ItemStack(this.sapling.get()));
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(this.sapling.get());
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE;
    }

    @Override
    @Deprecated
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    @Deprecated
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    @Deprecated
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        // Every face reports UNDEFINED.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    @Deprecated
    public EnumPushReaction func_149656_h(IBlockState state) {
        // A piston push destroys the block instead of moving it.
        return EnumPushReaction.DESTROY;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
