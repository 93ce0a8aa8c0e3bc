/*
 * A bush block that may only stand on pineapple soil, reports itself to Forge as a desert plant,
 * and drops one pineapple from a supplied item when broken.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.function.Supplier;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;

import xy177.fruitsdelightlegacy.common.registry.FDOreDictionary;

/**
 * Wild pineapple found on beaches; breaking it gives a whole pineapple.
 */
public final class BlockWildPineapple extends BlockBush {
    /**
     * Read only in getDrops, so the pineapple item may be created after this block.
     */
    private final Supplier<Item> pineapple;

    public BlockWildPineapple(Supplier<Item> pineapple) {
        this.pineapple = pineapple;
        // Zero hardness, so it breaks at once.
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        return FDOreDictionary.isPineappleSoil(state);
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Desert;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Ignores fortune and state: exactly one pineapple and never a sapling, unlike the planted
        // crop.
        drops.add(new ItemStack(pineapple.get()));
    }
}
