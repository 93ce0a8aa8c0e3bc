/*
 * Placeable dessert with two kinds: a mangosteen cake eaten in place, and a fig pudding that can
 * also be cut with a knife. Its BITES state counts down from 3. Right-clicks go either to cutSlice
 * or to eat; both change the block only on the server, lowering BITES and removing the block after
 * the stage at 0 is used. Facing and BITES are packed together into the metadata. The outline and
 * comparator output follow BITES, and the drops depend on whether the block is still untouched.
 */
package xy177.fruitsdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.compat.nutrition.NutritionCompat;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FDFoodUtil;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

public final class BlockServingCake extends Block {
    /**
     * 3 is a whole, untouched block and 0 is the last stage. The count also drives metadata,
     * shape, comparator level and drops.
     */
    public static final PropertyInteger BITES = PropertyInteger.func_177719_a("bites", 0, 3);
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    private static final AxisAlignedBB MANGOSTEEN_EMPTY = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.125D, 0.9375D);
    private static final AxisAlignedBB MANGOSTEEN_CAKE = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.3125D, 0.9375D);
    private static final AxisAlignedBB FIG_PUDDING = new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.375D, 0.8125D);

    private final Kind kind;

    public BlockServingCake(Kind kind) {
        super(kind == Kind.MANGOSTEEN ? Material.field_151580_n : Material.field_151568_F);
        this.kind = kind;
        this.func_149711_c(0.5F);
        this.func_149672_a(SoundType.field_185854_g);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BITES, 3).func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184586_b(hand);
        // Only fig pudding is cut; a knife used on a mangosteen cake falls through to eating.
        if (this.kind == Kind.FIG && ItemKnife.isKnife(held)) {
            cutSlice(world, pos, state);
            return true;
        }
        return eat(world, pos, state, player);
    }

    private void cutSlice(World world, BlockPos pos, IBlockState state) {
        // The client returns without changes while the click still reports success. The server
        // applies the state change and spawns the slice.
        if (world.field_72995_K) {
            return;
        }
        int bites = state.func_177229_b(BITES);
        if (bites > 0) {
            world.func_180501_a(pos, state.func_177226_a(BITES, bites - 1), 3);
        } else {
            // At bites 0 the last slice is cut: the block is removed with a sound, and the slice
            // below still spawns. Cutting from 3 down therefore yields four slices.
            world.func_184133_a(null, pos, SoundEvents.field_187881_gQ, SoundCategory.PLAYERS, 0.8F, 0.8F);
            world.func_175698_g(pos);
        }
        func_180635_a(world, pos, new ItemStack(FDItems.FOODS.get(FDFood.FIG_PUDDING_SLICE)));
    }

    private boolean eat(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        // Refuses when the player cannot eat, which with false means a full hunger bar. Returning
        // false lets the click pass on.
        if (!player.func_71043_e(false)) {
            return false;
        }
        int bites = state.func_177229_b(BITES);
        // Nutrition is added on both sides, before the server-only step. Fig gives a full slice at
        // every stage. Mangosteen gives a third of a cake, but nothing at bites 0, where only the
        // empty plate is left.
        if (bites > 0 || this.kind == Kind.FIG) {
            Item nutritionItem = FDItems.FOODS.get(this.kind == Kind.FIG ? FDFood.FIG_PUDDING_SLICE : FDFood.MANGOSTEEN_CAKE);
            NutritionCompat.addServingNutrition(player, new ItemStack(nutritionItem), this.kind == Kind.FIG ? 1.0F : 1.0F / 3.0F);
        }
        if (!world.field_72995_K) {
            if (bites > 0) {
                eatServing(player);
                world.func_180501_a(pos, state.func_177226_a(BITES, bites - 1), 3);
            } else {
                if (this.kind == Kind.FIG) {
                    eatServing(player);
                }
                world.func_184133_a(null, pos, SoundEvents.field_187881_gQ, SoundCategory.PLAYERS, 0.8F, 0.8F);
                world.func_175698_g(pos);
                if (this.kind == Kind.MANGOSTEEN) {
                    func_180635_a(world, pos, new ItemStack(Items.field_151054_z));
                }
            }
        }
        return true;
    }

    private void eatServing(EntityPlayer player) {
        if (this.kind == Kind.FIG) {
            FDFoodUtil.eat(player, FDFood.FIG_PUDDING_SLICE, 1.0F);
        } else {
            FDFoodUtil.eat(player, FDFood.MANGOSTEEN_CAKE, 1.0F / 3.0F);
        }
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // Uses the opposite of the placer's horizontal facing, so the block's front turns toward
        // the player.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BITES, FACING);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Bits 0-1 hold BITES and bits 2-3 hold the horizontal index. Bites 2 facing east (index
        // 3) gives 2 | 12 = 14, which the decoder below splits back into 14 & 3 = 2 and (14 >> 2)
        // & 3 = 3. Both properties fit in 16 values, so no state is lost.
        return state.func_177229_b(BITES) | state.func_177229_b(FACING).func_176736_b() << 2;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(BITES, meta & 3).func_177226_a(FACING, EnumFacing.func_176731_b((meta >> 2) & 3));
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        if (this.kind == Kind.FIG) {
            return FIG_PUDDING;
        }
        // The mangosteen outline shrinks to a 2/16-tall plate at bites 0, while fig pudding keeps
        // one shape at every stage.
        return state.func_177229_b(BITES) == 0 ? MANGOSTEEN_EMPTY : MANGOSTEEN_CAKE;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // Comparators read 6, 4, 2 and 0 as BITES goes from 3 down to 0.
        return state.func_177229_b(BITES) * 2;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // Breaks the block, with drops, as soon as the block below stops being solid on top.
        if (!world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP)) {
            world.func_175655_b(pos, true);
        }
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Only an untouched block drops itself. A started mangosteen cake drops just its bowl, and
        // a started fig pudding drops nothing.
        if (state.func_177229_b(BITES) == 3) {
            Item item = this.func_180660_a(state, RANDOM, fortune);
            if (item != Items.field_190931_a) {
                drops.add(new ItemStack(item));
            }
        } else if (this.kind == Kind.MANGOSTEEN) {
            drops.add(new ItemStack(Items.field_151054_z));
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // Must agree with getDrops about when the block drops itself. The cake's item is a food, not an
        // ItemBlock, so Item.getItemFromBlock has nothing for it.
        if (state.func_177229_b(BITES) != 3) return Items.field_190931_a;
        // Fig pudding falls back to the item of its own block.
        return this.kind == Kind.MANGOSTEEN ? FDItems.FOODS.get(FDFood.MANGOSTEEN_CAKE) : Item.func_150898_a(this);
    }

    public enum Kind {
        MANGOSTEEN,
        FIG
    }
}
