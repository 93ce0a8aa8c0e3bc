/*
 * A food that also plants its bush. A right-click on a block hands off to ItemPlantable.plant,
 * while eating goes through ItemFood as usual. When planting is refused, that method returns FAIL,
 * so the click is left for eating.
 */
package xy177.fruitsdelightlegacy.common.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * A berry eaten like ItemQuickFood that, used on the top of suitable ground, plants its bush
 * instead.
 */
public class ItemPlantableFood extends ItemFood implements IPlantable {
    private final boolean fast;
    private final Block plant;
    private final IBlockState state;

    public ItemPlantableFood(int food, float saturation, boolean fast, Block plant, IBlockState state) {
        // The false marks it as not wolf food.
        super(food, saturation, false);
        this.fast = fast;
        this.plant = plant;
        this.state = state;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Fast berries take 16 ticks to eat, the others the usual 32.
        return this.fast ? 16 : 32;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return ItemPlantable.plant(player, world, pos, hand, facing, this.plant, this.state);
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        // Fixed at Plains, while ItemPlantable takes its type as an argument.
        return EnumPlantType.Plains;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        // The same state that planting places.
        return this.state;
    }
}
