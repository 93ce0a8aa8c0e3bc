/*
 * Fruit-bearing leaves that cycle LEAVES, FLOWERS, FRUITS: on random ticks a tree-grown flowering
 * leaf ripens and passes flowering on to another plain leaf, and ripe fruit drops as an item and
 * reverts the leaf. Only DECAYABLE (tree-grown) leaves tick through this cycle, while bone meal
 * can step any placed leaf and harvesting acts on ripe ones. Ripe leaves drop fruit when broken,
 * other leaves have a chance of a sapling, and the state packs into three metadata bits.
 */
package xy177.fruitsdelightlegacy.common.block.plant;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.IGrowable;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;

/** 叶子类水果树叶方块。 */
public class BlockFruitLeaves extends BlockBaseFruitLeaves implements IGrowable {
    /**
     * Ordinal is stored in the low two metadata bits, so the three values fit with one spare code.
     */
    public enum FruitState implements IStringSerializable {
        LEAVES("leaves"),
        FLOWERS("flowers"),
        FRUITS("fruits");

        private final String name;

        FruitState(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }

        public static FruitState byMetadata(int meta) {
            // Meta 3, the unused two-bit code, reads as LEAVES.
            return meta >= 0 && meta < values().length ? values()[meta] : LEAVES;
        }
    }

    public static final PropertyEnum<FruitState> TYPE = PropertyEnum.func_177709_a("type", FruitState.class);
    /**
     * True for generated leaves; random ticks ignore leaves where it is false.
     */
    public static final PropertyBool DECAYABLE = BlockLeaves.field_176237_a;

    protected final Supplier<Item> sapling;
    protected final Supplier<Item> fruit;

    public BlockFruitLeaves(BlockPlanks.EnumType woodType, Supplier<Item> sapling, Supplier<Item> fruit) {
        super(woodType);
        this.sapling = sapling;
        this.fruit = fruit;
        // Default state is a non-decayable plain leaf, so placed blocks never tick into flowers.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(TYPE, FruitState.LEAVES).func_177226_a(DECAYABLE, false));
    }

    public IBlockState generatedState(boolean flowers) {
        return func_176223_P().func_177226_a(DECAYABLE, true).func_177226_a(TYPE, flowers ? FruitState.FLOWERS : FruitState.LEAVES);
    }

    @Override
    protected boolean isDecayable(IBlockState state) {
        return state.func_177229_b(DECAYABLE);
    }

    @Override
    protected boolean harvestFruit(World world, BlockPos pos, IBlockState state) {
        // Only FRUITS can be harvested; true is returned on both sides so the click is consumed,
        // but only the server drops the fruit.
        if (state.func_177229_b(TYPE) != FruitState.FRUITS) return false;
        if (!world.field_72995_K) {
            dropFruit(world, pos, state);
        }
        return true;
    }

    /**
     * Shared by harvesting and the ripe-drop tick: one fruit item is spawned at pos, then the
     * block reverts to plain leaves.
     */
    protected void dropFruit(World world, BlockPos pos, IBlockState state) {
        func_180635_a(world, pos, new ItemStack(fruit.get()));
        world.func_180501_a(pos, state.func_177226_a(TYPE, FruitState.LEAVES), 2);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        if (world.field_72995_K || decayIfUnsupported(world, pos, state) || !state.func_177229_b(DECAYABLE)) return;
        FruitState type = state.func_177229_b(TYPE);
        if (type == FruitState.FLOWERS) {
            boolean grow = random.nextDouble() < FDLConfig.fruitsGrowChance;
            if (ForgeHooks.onCropsGrowPre(world, pos, state, grow)) {
                IBlockState grown = state.func_177226_a(TYPE, FruitState.FRUITS);
                world.func_180501_a(pos, grown, 2);
                // Flowering spreads: a decayable plain leaf picked by findNextFlowerTarget becomes
                // FLOWERS as this one ripens.
                BlockPos next = findNextFlowerTarget(world, pos, candidate -> candidate.func_177229_b(DECAYABLE) && candidate.func_177229_b(TYPE) == FruitState.LEAVES, FDLConfig.flowerDecayChance);
                if (next != null) {
                    IBlockState nextState = world.func_180495_p(next);
                    world.func_180501_a(next, nextState.func_177226_a(TYPE, FruitState.FLOWERS), 2);
                }
                ForgeHooks.onCropsGrowPost(world, pos, state, grown);
            }
        } else if (type == FruitState.FRUITS && random.nextDouble() < FDLConfig.fruitsDropChance) {
            dropFruit(world, pos, state);
        }
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        // Bone meal applies to any placed leaf whatever its type, but to generated leaves only
        // while they are flowering.
        return !state.func_177229_b(DECAYABLE) || state.func_177229_b(TYPE) == FruitState.FLOWERS;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        // Cycles TYPE from LEAVES to FLOWERS to FRUITS and back to LEAVES, so bone meal on a
        // placed ripe leaf clears the fruit without dropping it, and on a generated flower it
        // ripens without spreading flowers.
        world.func_180501_a(pos, state.func_177231_a(TYPE), 2);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        if (state.func_177229_b(TYPE) == FruitState.FRUITS) {
            // Ripe leaves give 1 + nextInt(max(1, fortune + 1)) fruit and return early, so they
            // never add a sapling.
            drops.add(new ItemStack(fruit.get(), 1 + random.nextInt(Math.max(1, fortune + 1))));
            return;
        }
        // Sapling odds are 1 in max(10, 20 - (2 << fortune)): fortune 0 gives 1/20, 1 gives 1/16,
        // 2 gives 1/12, and 3 or more hits the floor of 1/10.
        int chance = Math.max(10, 20 - (fortune > 0 ? 2 << fortune : 0));
        if (random.nextInt(chance) == 0) {
            drops.add(new ItemStack(sapling.get()));
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The low two bits pick the type, and bit 4 set means not decayable; e.g. meta 6 = 4 | 2
        // is a non-decayable FRUITS leaf.
        return func_176223_P().func_177226_a(TYPE, FruitState.byMetadata(meta & 3)).func_177226_a(DECAYABLE, (meta & 4) == 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(TYPE).ordinal() | (state.func_177229_b(DECAYABLE) ? 0 : 4);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TYPE, DECAYABLE);
    }
}
