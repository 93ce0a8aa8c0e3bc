/*
 * Peach leaves cycle the connected canopy through leaves, flowers and fruit. A fertile LEAVES
 * block resting on wood starts a bloom: scanTreeLeaves collects the connected leaf blocks and each
 * one becomes FLOWERS, dropping any fruit still on it. A ticking FLOWERS block later sets each
 * scanned block to FRUITS or LEAVES using peachFruitChance, and clears FERTILE on blocks far from
 * wood. FRUITS blocks otherwise shed fruit by fruitsDropChance. All chances come from FDLConfig,
 * and both cycle steps pass through Forge's crop hooks.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.BlockPlanks;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;

public final class BlockPeachLeaves extends BlockFruitLeaves {
    /**
     * Set to true in the constructor's default state and stored in metadata bit 8; only fertile
     * blocks can start a bloom.
     */
    public static final PropertyBool FERTILE = PropertyBool.func_177716_a("fertile");

    public BlockPeachLeaves(BlockPlanks.EnumType woodType, Supplier<Item> sapling, Supplier<Item> fruit) {
        super(woodType, sapling, fruit);
        func_180632_j(func_176223_P().func_177226_a(FERTILE, true));
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        if (world.field_72995_K) return;
        // decayIfUnsupported comes from BlockFruitLeaves; when it returns true, the tick ends
        // here.
        if (decayIfUnsupported(world, pos, state)) return;
        // Only leaves with field_176237_a set take part, the same flag scanTreeLeaves requires.
        if (!state.func_177229_b(field_176237_a)) return;

        FruitState type = state.func_177229_b(TYPE);
        // A bloom starts only from a fertile LEAVES block directly on top of wood.
        if (type == FruitState.LEAVES && state.func_177229_b(FERTILE) && isDirectlySupported(world, pos)) {
            boolean success = random.nextDouble() < FDLConfig.peachGrowChance;
            if (ForgeHooks.onCropsGrowPre(world, pos, state, success)) {
                for (BlockPos blossomPos : scanTreeLeaves(world, pos)) {
                    IBlockState blossom = world.func_180495_p(blossomPos);
                    // Fruit left from the previous cycle drops before the bloom overwrites it.
                    if (blossom.func_177229_b(TYPE) == FruitState.FRUITS) func_180635_a(world, blossomPos, new ItemStack(this.fruit.get()));
                    world.func_180501_a(blossomPos, blossom.func_177226_a(TYPE, FruitState.FLOWERS), 2);
                }
                ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
            }
        } else if (type == FruitState.FLOWERS) {
            boolean success = random.nextDouble() < FDLConfig.peachGrowChance;
            if (ForgeHooks.onCropsGrowPre(world, pos, state, success)) {
                // The scan returns an empty list unless this block sits on wood, so a flowering
                // block elsewhere changes nothing, though the post hook still runs.
                for (BlockPos blossomPos : scanTreeLeaves(world, pos)) {
                    IBlockState blossom = world.func_180495_p(blossomPos);
                    if (blossom.func_177229_b(TYPE) == FruitState.FRUITS) {
                        func_180635_a(world, blossomPos, new ItemStack(this.fruit.get()));
                    }

                    blossom = blossom.func_177226_a(TYPE, random.nextDouble() < FDLConfig.peachFruitChance ? FruitState.FRUITS : FruitState.LEAVES);
                    // Blocks more than one step from wood (searched up to 7) lose FERTILE. The
                    // ticking block itself also loses it by flowerDecayChance. This stops either
                    // one from starting a later bloom.
                    if (distanceToWood(world, blossomPos, 7) > 1 || (blossomPos.equals(pos) && random.nextDouble() < FDLConfig.flowerDecayChance)) {
                        blossom = blossom.func_177226_a(FERTILE, false);
                    }
                    world.func_180501_a(blossomPos, blossom, 2);
                }
                ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
            }
        } else if (type == FruitState.FRUITS && random.nextDouble() < FDLConfig.fruitsDropChance) {
            dropFruit(world, pos, state);
        }
    }

    /**
     * Only the block directly below is checked, through isWood.
     */
    private boolean isDirectlySupported(World world, BlockPos pos) {
        IBlockState below = world.func_180495_p(pos.func_177977_b());
        return below.func_177230_c().isWood(world, pos.func_177977_b());
    }

    /**
     * Breadth-first search from the wood block below pos across all six directions. It accepts
     * blocks of this type with the flag set whose distanceToWood (limit 7) is not less than that
     * of the block it was reached from. The start has -1, so every first leaf qualifies, pos
     * included. The wood block itself is never in the list.
     */
    private List<BlockPos> scanTreeLeaves(World world, BlockPos pos) {
        List<BlockPos> list = new ArrayList<>();
        IBlockState leaves = world.func_180495_p(pos);
        BlockPos bottomPos = pos.func_177977_b();
        if (leaves.func_177230_c() != this || !leaves.func_177229_b(field_176237_a) || !world.func_180495_p(bottomPos).func_177230_c().isWood(world, bottomPos)) {
            return list;
        }

        Queue<BlockPos> leafQueue = new ArrayDeque<>();
        Map<BlockPos, Integer> leavesMap = new HashMap<>();
        Set<BlockPos> visited = new HashSet<>();
        leafQueue.add(bottomPos);
        leavesMap.put(bottomPos, -1);
        visited.add(bottomPos);

        while (!leafQueue.isEmpty()) {
            BlockPos currentPos = leafQueue.remove();
            int dist = leavesMap.get(currentPos);
            for (EnumFacing direction : EnumFacing.values()) {
                BlockPos nextPos = currentPos.func_177972_a(direction);
                // visited.add returns false on repeats, so each position is read at most once,
                // even when it was rejected.
                if (visited.add(nextPos)) {
                    IBlockState state = world.func_180495_p(nextPos);
                    if (state.func_177230_c() == this && state.func_177229_b(field_176237_a)) {
                        int nextDist = distanceToWood(world, nextPos, 7);
                        if (nextDist >= dist) {
                            leavesMap.put(nextPos, nextDist);
                            leafQueue.add(nextPos);
                            list.add(nextPos);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    @Deprecated
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        // IGrowable growth is allowed only when field_176237_a is false.
        return !state.func_177229_b(field_176237_a);
    }

    @Override
    @Deprecated
    public IBlockState func_176203_a(int meta) {
        // Bits 0–1 hold TYPE, bit 2 set means field_176237_a is false, and bit 3 holds FERTILE;
        // for example meta 9 (0b1001) gives byMetadata(1), the flag true and fertile true.
        return func_176223_P().func_177226_a(TYPE, FruitState.byMetadata(meta & 0b11))
                .func_177226_a(field_176237_a, (meta & 0b100) == 0)
                .func_177226_a(FERTILE, (meta & 0b1000) != 0);
    }

    @Override
    @Deprecated
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(TYPE).ordinal()
                | (state.func_177229_b(field_176237_a) ? 0 : 0b100)
                | (state.func_177229_b(FERTILE) ? 0b1000 : 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TYPE, field_176237_a, FERTILE);
    }
}
