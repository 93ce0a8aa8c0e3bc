package xy177.fruitsdelightlegacy.client.compat.cherry;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Display-tick crumbs on Cherry On's suspicious sand and gravel, so a block with something buried
 * in it stands out. Cherry On is matched by registry name only, so nothing here needs the mod.
 */
public final class CherryOnClientEffects {
	/**
	 * Compared with the registry namespace, so no Cherry On class is ever loaded.
	 */
	private static final String MODID = "suikecherry";

	private CherryOnClientEffects() {
	}

	public static void animate(IBlockState state, World world, BlockPos pos, Random random) {
		// Runs for every falling block, so anything outside Cherry On leaves after one compare.
		ResourceLocation id = state.func_177230_c().getRegistryName();
		// The path test covers both the sand and the gravel. After that, one display tick in four,
		// on average, shows a crumb.
		if (!MODID.equals(id.func_110624_b()) || !id.func_110623_a().contains("suspicious")
				|| random.nextInt(4) != 0) {
			return;
		}
		// A crumb of the block itself lifts off a random spot of the top face.
		world.func_175688_a(EnumParticleTypes.BLOCK_CRACK, pos.func_177958_n() + random.nextDouble(), pos.func_177956_o() + 1.05D,
				pos.func_177952_p() + random.nextDouble(), 0.0D, 0.05D, 0.0D, Block.func_176210_f(state));
	}
}
