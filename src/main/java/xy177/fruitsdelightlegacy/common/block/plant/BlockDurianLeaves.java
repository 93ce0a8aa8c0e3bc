/*
 * Durian leaves that carry a fruit cycle in the block state: a BUDDING leaf grows a flower below
 * it, the flower ripens through small and fruit phases, and a ripe durian falls as a separate
 * durian block. Phase marks which phases still show foliage (the others hang under a leaf with a
 * smaller box) and which are ripe. DECAYABLE separates tree-grown leaves, which advance through
 * the cycle on random ticks, from placed ones, which never do. The random tick drives each step,
 * dropFruit is shared by ticks and harvesting, and the whole state packs into four metadata bits.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;

public final class BlockDurianLeaves extends BlockBaseFruitLeaves {
    /**
     * Ordinal is stored as the low three metadata bits, so these eight values fill codes 0 to 7
     * exactly and the order must stay stable for saved blocks.
     */
    public enum Phase implements IStringSerializable {
        LEAVES("leaves", true, false),
        BUDDING("budding", true, false),
        HANGING_FLOWERS("hanging_flowers", false, false),
        HANGING_SMALL("hanging_small", false, false),
        HANGING_FRUITS("hanging_fruits", false, true),
        LEAF_FLOWERS("leaf_flowers", true, false),
        LEAF_SMALL("leaf_small", true, false),
        LEAF_FRUITS("leaf_fruits", true, true);

        private final String name;
        private final boolean leaves;
        private final boolean ripe;

        Phase(String name, boolean leaves, boolean ripe) {
            this.name = name;
            this.leaves = leaves;
            this.ripe = ripe;
        }

        @Override
        public String func_176610_l() {
            return name;
        }

        public boolean hasLeaves() {
            return leaves;
        }

        public boolean isRipe() {
            return ripe;
        }

        public static Phase byMetadata(int meta) {
            // Out-of-range metadata falls back to LEAVES, though the meta & 7 mask in
            // func_176203_a keeps every index in range.
            return meta >= 0 && meta < values().length ? values()[meta] : LEAVES;
        }
    }

    public static final PropertyEnum<Phase> PHASE = PropertyEnum.func_177709_a("phase", Phase.class);
    /**
     * Shares the vanilla leaves decayable property; true marks tree-generated leaves and is the
     * only case in which random ticks advance the fruit cycle.
     */
    public static final PropertyBool DECAYABLE = BlockLeaves.field_176237_a;
    /**
     * Hanging phases use a 10/16-wide box reaching from 3/16 up to the top face, where it meets
     * the leaf above.
     */
    private static final AxisAlignedBB HANGING_SHAPE = new AxisAlignedBB(0.1875d, 0.1875d, 0.1875d, 0.8125d, 1.0d, 0.8125d);

    /**
     * Looked up through the supplier when needed; it spawns the falling fruit and is the item
     * dropped by ripe states.
     */
    private final Supplier<BlockDurian> durian;

    public BlockDurianLeaves(BlockPlanks.EnumType woodType, Supplier<BlockDurian> durian) {
        super(woodType);
        this.durian = durian;
        // Default state is a non-decayable plain leaf, so placed blocks start outside the growth
        // cycle.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(PHASE, Phase.LEAVES).func_177226_a(DECAYABLE, false));
    }

    /**
     * State for tree generation: decayable so it ticks, and BUDDING when it should start a flower.
     */
    public IBlockState generatedState(boolean flowers) {
        return func_176223_P().func_177226_a(DECAYABLE, true).func_177226_a(PHASE, flowers ? Phase.BUDDING : Phase.LEAVES);
    }

    @Override
    protected boolean isDecayable(IBlockState state) {
        return state.func_177229_b(DECAYABLE);
    }

    @Override
    protected boolean harvestFruit(World world, BlockPos pos, IBlockState state) {
        // Returns true on both sides for ripe phases so the interaction counts as handled, but
        // only the server drops the fruit.
        if (!state.func_177229_b(PHASE).isRipe()) return false;
        if (!world.field_72995_K) {
            dropFruit(world, pos, state);
        }
        return true;
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        // Client ticks, ticks where decayIfUnsupported returns true, and non-decayable placed
        // leaves stop here.
        if (world.field_72995_K || decayIfUnsupported(world, pos, state) || !state.func_177229_b(DECAYABLE)) return;
        Phase phase = state.func_177229_b(PHASE);
        if (phase == Phase.HANGING_FLOWERS || phase == Phase.LEAF_FLOWERS) {
            growFruitStage(world, pos, state, random, phase == Phase.HANGING_FLOWERS ? Phase.HANGING_SMALL : Phase.LEAF_SMALL);
        } else if (phase == Phase.HANGING_SMALL || phase == Phase.LEAF_SMALL) {
            // Small fruit ripen with the grow chance, and Forge may veto or force the result
            // before anything changes.
            boolean grow = random.nextDouble() < FDLConfig.fruitsGrowChance;
            if (ForgeHooks.onCropsGrowPre(world, pos, state, grow)) {
                // When the drop chance is not below the grow chance, ripening is skipped and the
                // fruit drops at once; e.g. grow 0.3 and drop 0.5 send a small fruit straight to
                // dropFruit.
                if (FDLConfig.fruitsDropChance < FDLConfig.fruitsGrowChance) {
                    IBlockState grown = state.func_177226_a(PHASE, phase == Phase.HANGING_SMALL ? Phase.HANGING_FRUITS : Phase.LEAF_FRUITS);
                    world.func_180501_a(pos, grown, 2);
                    ForgeHooks.onCropsGrowPost(world, pos, state, grown);
                } else {
                    dropFruit(world, pos, state);
                    // The post event gets whatever dropFruit left at pos: plain leaves, air for a
                    // hanging phase, or the unchanged state if the drop was blocked.
                    ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
                }
            }
        } else if (phase.isRipe()) {
            if (random.nextDouble() < FDLConfig.fruitsDropChance) {
                dropFruit(world, pos, state);
            }
        } else if (phase == Phase.BUDDING) {
            boolean grow = random.nextDouble() < FDLConfig.fruitsGrowChance;
            // Short-circuit order means createFlower only runs after Forge allows growth; if no
            // flower fits below, the bud stays BUDDING and retries on a later tick.
            if (ForgeHooks.onCropsGrowPre(world, pos, state, grow) && createFlower(world, pos)) {
                IBlockState leaves = state.func_177226_a(PHASE, Phase.LEAVES);
                world.func_180501_a(pos, leaves, 2);
                // The bud moves on: a decayable plain leaf picked by findNextFlowerTarget becomes
                // BUDDING, so flowering wanders through the tree instead of repeating at one spot.
                BlockPos next = findNextFlowerTarget(world, pos, candidate -> candidate.func_177229_b(DECAYABLE) && candidate.func_177229_b(PHASE) == Phase.LEAVES, FDLConfig.flowerDecayChance);
                if (next != null) {
                    IBlockState nextState = world.func_180495_p(next);
                    world.func_180501_a(next, nextState.func_177226_a(PHASE, Phase.BUDDING), 2);
                }
                ForgeHooks.onCropsGrowPost(world, pos, state, leaves);
            }
        }
    }

    private void growFruitStage(World world, BlockPos pos, IBlockState state, Random random, Phase next) {
        boolean grow = random.nextDouble() < FDLConfig.fruitsGrowChance;
        if (ForgeHooks.onCropsGrowPre(world, pos, state, grow)) {
            IBlockState grown = state.func_177226_a(PHASE, next);
            world.func_180501_a(pos, grown, 2);
            ForgeHooks.onCropsGrowPost(world, pos, state, grown);
        }
    }

    /**
     * Air below becomes a new decayable hanging-flower block, and a plain or budding durian leaf
     * below turns into LEAF_FLOWERS in place. Anything else, including flowers or fruit already
     * below, returns false.
     */
    private boolean createFlower(World world, BlockPos pos) {
        BlockPos belowPos = pos.func_177977_b();
        IBlockState below = world.func_180495_p(belowPos);
        if (world.func_175623_d(belowPos)) {
            world.func_180501_a(belowPos, func_176223_P().func_177226_a(DECAYABLE, true).func_177226_a(PHASE, Phase.HANGING_FLOWERS), 2);
            return true;
        }
        if (below.func_177230_c() == this) {
            Phase phase = below.func_177229_b(PHASE);
            if (phase == Phase.LEAVES || phase == Phase.BUDDING) {
                world.func_180501_a(belowPos, below.func_177226_a(PHASE, Phase.LEAF_FLOWERS), 2);
                return true;
            }
        }
        return false;
    }

    /**
     * The downward scan passes through fruit leaves until it reaches a replaceable block; any
     * other non-replaceable block aborts the drop and leaves the state unchanged, so fruit only
     * falls when the column below opens onto replaceable space.
     */
    private void dropFruit(World world, BlockPos pos, IBlockState state) {
        IBlockState cursorState = state;
        BlockPos cursor = pos;
        while (!cursorState.func_177230_c().func_176200_f(world, cursor)) {
            if (!(cursorState.func_177230_c() instanceof BlockBaseFruitLeaves)) return;
            cursor = cursor.func_177977_b();
            cursorState = world.func_180495_p(cursor);
        }
        // The falling durian is spawned at pos itself, not at the open spot the scan found.
        durian.get().spawnFalling(world, pos);
        if (!state.func_177229_b(PHASE).hasLeaves()) {
            // A hanging phase has no leaf to fall back to, so the block is removed.
            world.func_175698_g(pos);
        } else {
            world.func_180501_a(pos, state.func_177226_a(PHASE, Phase.LEAVES), 2);
        }
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // A hanging phase needs a durian leaf directly above it; without one it is removed before
        // the normal leaf neighbour handling runs.
        if (!state.func_177229_b(PHASE).hasLeaves() && world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) {
            world.func_175698_g(pos);
            return;
        }
        super.func_189540_a(state, world, pos, block, fromPos);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Ripe phases drop one durian item, and every other phase drops nothing here, not even a
        // sapling.
        if (state.func_177229_b(PHASE).isRipe()) {
            drops.add(new ItemStack(durian.get()));
        }
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        // Only foliage phases can be sheared; hanging flowers and fruit cannot.
        return world.func_180495_p(pos).func_177229_b(PHASE).hasLeaves();
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        // A hanging phase yields an empty list, matching isShearable.
        if (world.func_180495_p(pos).func_177229_b(PHASE).hasLeaves()) {
            drops.add(new ItemStack(this));
        }
        return drops;
    }

    @Override
    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        return state.func_177229_b(PHASE).hasLeaves();
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Foliage phases keep the full-block box, and hanging phases use the smaller
        // HANGING_SHAPE.
        return state.func_177229_b(PHASE).hasLeaves() ? field_185505_j : HANGING_SHAPE;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The low three bits select the phase, and bit 8 set means not decayable; e.g. meta 12 = 8
        // | 4 gives a non-decayable HANGING_FRUITS.
        return func_176223_P().func_177226_a(PHASE, Phase.byMetadata(meta & 7)).func_177226_a(DECAYABLE, (meta & 8) == 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Inverse of func_176203_a: a decayable LEAF_FRUITS (ordinal 7) gives 7, and the same
        // phase when not decayable gives 15.
        return state.func_177229_b(PHASE).ordinal() | (state.func_177229_b(DECAYABLE) ? 0 : 8);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, PHASE, DECAYABLE);
    }
}
