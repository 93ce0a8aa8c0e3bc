package xy177.fruitsdelightlegacy.common.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * Seeds and saplings that plant a given state on top of the clicked block. For a double item (the
 * lemon seeds) the bush itself checks and fills the block above.
 */
public class ItemPlantable extends Item implements IPlantable {
    private final Block plant;
    private final IBlockState state;
    private final EnumPlantType type;

    public ItemPlantable(Block plant, IBlockState state, boolean isDouble, EnumPlantType type) {
        this.plant = plant;
        this.state = state;
        this.type = type;
    }

    public ItemPlantable(Block plant, IBlockState state, boolean isDouble) {
        // Seeds and saplings default to the Plains plant type.
        this(plant, state, isDouble, EnumPlantType.Plains);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return plant(player, world, pos, hand, facing, this.plant, this.state);
    }

    /**
     * Shared with the plantable foods. The plant's own placement check decides which soil is
     * fine; FAIL leaves the click to the item's other use, such as eating.
     */
    static EnumActionResult plant(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, Block plant, IBlockState state) {
        // Plants go on top of the clicked block.
        BlockPos target = pos.func_177984_a();
        // Needs the top face, air above and the plant's own check at that spot; any miss leaves
        // world and stack unchanged.
        if (facing != EnumFacing.UP || !world.func_175623_d(target) || !plant.func_176196_c(world, target)) {
            return EnumActionResult.FAIL;
        }
        if (!world.field_72995_K) {
            // Flag 3 updates neighbours and sends the change to clients.
            world.func_180501_a(target, state, 3);
            // Creative players keep the item.
            if (!player.field_71075_bZ.field_75098_d) {
                player.func_184586_b(hand).func_190918_g(1);
            }
        }
        // SUCCESS on both sides; only the server changes the world and the stack.
        return EnumActionResult.SUCCESS;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return this.type;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return this.state;
    }
}
