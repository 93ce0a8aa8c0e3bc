package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Predicate;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Leaves that carry fruit. Vanilla decay is switched off because the subclasses have no
 * check-decay property; they call decayIfUnsupported from their own random tick instead.
 */
public abstract class BlockBaseFruitLeaves extends BlockLeaves {
    /**
     * Steps through leaves after which a leaf counts as cut off; 7, the same limit the peach scan
     * uses, so the wide fancy canopies and their branch clusters stay attached.
     */
    private static final int DECAY_RANGE = 7;
    /** How far through the canopy flowering may jump in one move. */
    private static final int FLOWER_RANGE = 4;

    /**
     * The same wood type is reported for every metadata.
     */
    private final BlockPlanks.EnumType woodType;

    protected BlockBaseFruitLeaves(BlockPlanks.EnumType woodType) {
        this.woodType = woodType;
    }

    protected abstract boolean isDecayable(IBlockState state);

    /**
     * Right-click hook; true means the click was used.
     */
    protected abstract boolean harvestFruit(World world, BlockPos pos, IBlockState state);

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Every click goes to the subclass, which decides whether it is used.
        return harvestFruit(world, pos, state);
    }

    /**
     * Breaks a decayable leaf with drops when no wood is within reach; true when it did.
     */
    protected boolean decayIfUnsupported(World world, BlockPos pos, IBlockState state) {
        // Since distanceToWood returns max + 1 when nothing is in reach, anything above
        // DECAY_RANGE means cut off.
        if (!isDecayable(state) || distanceToWood(world, pos, DECAY_RANGE) <= DECAY_RANGE) return false;
        world.func_175655_b(pos, true);
        return true;
    }

    /**
     * Steps through connected leaves to the nearest wood: 1 when wood is adjacent, max + 1 when
     * none is within max steps.
     */
    protected int distanceToWood(World world, BlockPos pos, int max) {
        // A breadth-first walk, so the first wood reached is the nearest. Each position is read
        // once.
        Queue<BlockPos> queue = new ArrayDeque<>();
        Map<BlockPos, Integer> seen = new HashMap<>();
        queue.add(pos);
        seen.put(pos, 0);
        while (!queue.isEmpty()) {
            BlockPos current = queue.remove();
            int next = seen.get(current) + 1;
            // Positions at the limit are not expanded, so no more than max steps are walked.
            if (next > max) continue;
            for (EnumFacing direction : EnumFacing.values()) {
                BlockPos side = current.func_177972_a(direction);
                if (seen.containsKey(side)) continue;
                IBlockState state = world.func_180495_p(side);
                // Wood is tested before leaves. Any other block is marked seen but never walked
                // through.
                if (state.func_177230_c().isWood(world, side)) return next;
                // For example, wood touching pos gives 1, and wood beside a leaf that touches pos
                // gives 2.
                seen.put(side, next);
                if (state.func_177230_c().isLeaves(state, world, side)) queue.add(side);
            }
        }
        return max + 1;
    }

    /**
     * Returns null on the given chance (the bloom dies out); otherwise a random leaf of this block
     * connected to pos through this block, other than pos, whose state passes candidate, or null
     * when there is none.
     */
    protected BlockPos findNextFlowerTarget(World world, BlockPos pos, Predicate<IBlockState> candidate, double chance) {
        // The die-out roll comes first, so no scan runs when the bloom ends.
        if (world.field_73012_v.nextDouble() < chance) return null;
        List<BlockPos> targets = new ArrayList<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        Map<BlockPos, Integer> seen = new HashMap<>();
        queue.add(pos);
        seen.put(pos, 0);
        while (!queue.isEmpty()) {
            BlockPos current = queue.remove();
            int next = seen.get(current) + 1;
            if (next > FLOWER_RANGE) continue;
            for (EnumFacing direction : EnumFacing.values()) {
                BlockPos side = current.func_177972_a(direction);
                if (seen.containsKey(side)) continue;
                // Marked seen before the type test, so other blocks are read once and not again.
                seen.put(side, next);
                IBlockState state = world.func_180495_p(side);
                // The subclasses' predicates read their own properties, so other blocks are
                // never offered to them.
                if (state.func_177230_c() != this) continue;
                queue.add(side);
                if (candidate.test(state)) targets.add(side);
            }
        }
        // Pos is in seen from the start, so it is never its own target.
        return targets.isEmpty() ? null : targets.get(world.field_73012_v.nextInt(targets.size()));
    }

    @Override
    public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {
        // Vanilla would set check-decay, which these states do not have.
    }

    @Override
    public BlockPlanks.EnumType func_176233_b(int meta) {
        return woodType;
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        // Shearing always gives this block with item damage 0, whatever the state.
        drops.add(new ItemStack(this));
        return drops;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Vanilla's answer follows the graphics setting, which only the vanilla leaves receive.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
