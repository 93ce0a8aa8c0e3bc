package xy177.fruitsdelightlegacy.common.block;

import java.util.Random;

import javax.annotation.Nullable;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.config.FDLConfig;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;
import xy177.fruitsdelightlegacy.common.registry.FDOreDictionary;

/**
 * A cauldron holding lemonade, fruit juice, jelly or jello. A plain block rather than a vanilla
 * cauldron, whose level stops at 3; here a third of a cauldron is 4 levels, so 12 is full.
 */
public class BlockFDCauldron extends Block {
    /**
     * Levels are 4 to 12, and an empty cauldron is a vanilla cauldron rather than level 0.
     * Metadata is level - 4, so 0 to 8 fits in four bits.
     */
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 4, 12);

    public final Mode mode;
    /** Null only for lemonade. */
    public final FruitType fruit;

    public BlockFDCauldron(Mode mode, FruitType fruit) {
        super(Material.field_151573_f);
        this.mode = mode;
        this.fruit = fruit;
        this.func_149711_c(2.0F);
        // The default is full, so a cauldron made from its default state, as the lemonade and
        // jelly steps do, starts at 12.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LEVEL, 12));
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // FDCauldronEvents only acts on vanilla cauldrons, so every click on this block lands here.
        return use(world, pos, state, player.func_184586_b(hand), player);
    }

    /** Dispensers have no creative exemption, and anything given back drops at the cauldron. */
    public boolean tryDispense(World world, BlockPos pos, IBlockState state, ItemStack stack) {
        return use(world, pos, state, stack, null);
    }

    /**
     * One use of the stack; a null player means a dispenser. The client gets the same answer so
     * the hand swings, but only the server changes the block and the stack.
     */
    private boolean use(World world, BlockPos pos, IBlockState state, ItemStack stack, @Nullable EntityPlayer player) {
        if (!FDLConfig.enableCauldronRecipes) {
            return false;
        }
        Item item = stack.func_77973_b();
        int level = state.func_177229_b(LEVEL);
        IBlockState next = null;
        ItemStack out = ItemStack.field_190927_a;
        int cost = 1;
        if (this.mode == Mode.LEMONADE) {
            FruitType added = fruitOf(stack);
            if (added != null && isHeated(world, pos)) {
                // A whole cauldron of fruit goes in at once: 12 levels at 4 / jellyCost per fruit.
                cost = 12 / (4 / added.jellyCost);
                // With jellyCost 1 that is 12 / (4 / 1) = 3 fruit; with 2 it is 12 / 2 = 6. A
                // creative player may hold fewer.
                if (stack.func_190916_E() >= cost || isCreative(player)) {
                    next = FDBlocks.FRUIT_CAULDRONS.get(added).func_176223_P();
                }
            }
        } else if (this.mode == Mode.FRUIT) {
            // A jelly is worth a third of a cauldron, the same amount it makes from water.
            if (item == FDItems.JELLIES.get(this.fruit) && level < 12) {
                // From 4 or 8 this gives 8 or 12, so the level never passes 12.
                next = state.func_177226_a(LEVEL, level + 4);
            } else if (item == Items.field_151102_aT && level == 12 && isHeated(world, pos)) {
                next = FDBlocks.JELLY_CAULDRONS.get(this.fruit).func_176223_P();
            }
        } else if (this.mode == Mode.JELLY) {
            if (item == Items.field_151123_aH && isHeated(world, pos)) {
                // Whatever has been bottled stays out: the jello keeps the jelly's level.
                next = FDBlocks.JELLO_CAULDRONS.get(this.fruit).func_176223_P().func_177226_a(LEVEL, level);
            } else if (item == Items.field_151069_bo) {
                next = takeThird(state, level);
                out = new ItemStack(FDItems.JELLIES.get(this.fruit));
            }
        } else if (item == Items.field_151054_z) {
            next = takeThird(state, level);
            out = new ItemStack(FDItems.JELLOS.get(this.fruit));
        }
        // False leaves the click unused, so the held item can act normally.
        if (next == null) {
            return false;
        }
        // The client answers true without changing anything, so the hand swings while the server
        // does the work.
        if (world.field_72995_K) {
            return true;
        }
        // Flag 3 notifies neighbours and sends the change to clients.
        world.func_180501_a(pos, next, 3);
        // A creative player keeps the stack. A dispenser has no player, so it always pays.
        if (!isCreative(player)) {
            // The container is read before shrinking, as an emptied stack has none.
            ItemStack container = item.hasContainerItem(stack) ? item.getContainerItem(stack) : ItemStack.field_190927_a;
            // Cost is 1 except when fruit goes into lemonade.
            stack.func_190918_g(cost);
            if (!container.func_190926_b()) {
                // One container per item used, so 3 fruit with containers give back 3.
                container.func_190920_e(cost);
                give(world, pos, container, player);
            }
        }
        // The product is given even to a creative player.
        if (!out.func_190926_b()) {
            give(world, pos, out, player);
        }
        return true;
    }

    /** Each bottle or bowl takes a third; the last one leaves an empty vanilla cauldron. */
    private static IBlockState takeThird(IBlockState state, int level) {
        // A full cauldron yields three bottles or bowls: 12, 8, 4, then empty.
        return level > 4 ? state.func_177226_a(LEVEL, level - 4) : Blocks.field_150383_bp.func_176223_P();
    }

    @Nullable
    private static FruitType fruitOf(ItemStack stack) {
        // The first fruit in declaration order that matches wins.
        for (FruitType fruit : FruitType.values()) {
            // Any cropSweetBerry counts as the sweet berry, whichever mod made it.
            if (stack.func_77973_b() == fruit.getFruit() || fruit == FruitType.SWEETBERRY && FDOreDictionary.isSweetBerry(stack)) {
                return fruit;
            }
        }
        return null;
    }

    /** The heat sources are the JEI catalysts: lava, fire and the Farmer's Delight stove. */
    private static boolean isHeated(World world, BlockPos pos) {
        IBlockState below = world.func_180495_p(pos.func_177977_b());
        Material material = below.func_185904_a();
        return material == Material.field_151587_i || material == Material.field_151581_o || below.func_177230_c() == ModBlocks.STOVE;
    }

    private static boolean isCreative(@Nullable EntityPlayer player) {
        return player != null && player.field_71075_bZ.field_75098_d;
    }

    /** A player gets the stack in the inventory, or dropped at their feet when it is full. */
    private static void give(World world, BlockPos pos, ItemStack stack, @Nullable EntityPlayer player) {
        if (player == null) {
            // A dispenser has no inventory, so the stack drops at the cauldron.
            func_180635_a(world, pos, stack);
        } else if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // The contents are lost when broken; only the cauldron itself comes back.
        return Items.field_151066_bu;
    }

    /**
     * Not opaque and not a full cube, so neighbouring faces still render beside it.
     */
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, LEVEL);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Stored meta runs from 0 for level 4 to 8 for level 12.
        return state.func_177229_b(LEVEL) - 4;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(LEVEL, meta + 4);
    }

    public enum Mode {
        FRUIT,
        JELLY,
        JELLO,
        LEMONADE
    }
}
