// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
	private final Block field_150925_a;

	public ItemSeeds(Block crops, Block soil) {
		this.field_150925_a = crops;
	}

	// Plants on the top face of a block that sustains this plant, with air above.
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		IBlockState soil = world.func_180495_p(pos);
		// Unlike vanilla, the player's edit permission is not checked.
		if (facing == EnumFacing.UP && !stack.func_190926_b() && soil.func_177230_c().canSustainPlant(soil, world, pos, EnumFacing.UP, this) && world.func_175623_d(pos.func_177984_a())) {
			world.func_180501_a(pos.func_177984_a(), field_150925_a.func_176223_P(), 3);
			stack.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.FAIL;
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Crop;
	}

	@Override
	public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
		return field_150925_a.func_176223_P();
	}
}
