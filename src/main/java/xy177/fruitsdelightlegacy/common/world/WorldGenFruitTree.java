/*
 * Grows one fruit tree of a given FDPlants.Tree, with trunk height and canopy form picked by the
 * tree's shape. func_180709_b rolls a height, checks world height bounds and a clearance volume
 * through hasRoom and canReplace, and requires one of three soil blocks under the base. Only then
 * does it change blocks: trunk logs through placeLog, then one of three canopy builders, which all
 * lay leaves through placeLeafLayer or placeCircularLeafLayer and re-check canReplace per block.
 * The wild flag is passed to getGeneratedLeaves for every leaf, so each leaf state can differ.
 */
package xy177.fruitsdelightlegacy.common.world;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

import xy177.fruitsdelightlegacy.common.registry.FDPlants;

public final class WorldGenFruitTree extends WorldGenAbstractTree {
    private final FDPlants.Tree tree;
    /**
     * Passed to tree.getGeneratedLeaves on every leaf placement.
     */
    private final boolean wild;

    public WorldGenFruitTree(FDPlants.Tree tree, boolean wild, boolean notify) {
        super(notify);
        this.tree = tree;
        this.wild = wild;
    }

    public boolean func_180709_b(World world, Random random, BlockPos pos) {
        // FANCY height is 6 + 0..11 + 0..3, so 6..20; other shapes get 5..7.
        int trunkHeight = tree.getShape() == FDPlants.TreeShape.FANCY ? 6 + random.nextInt(12) + random.nextInt(4) : 5 + random.nextInt(3);
        // Clearance radius for the upper layers checked by hasRoom.
        int maxRadius = tree.getShape() == FDPlants.TreeShape.FANCY ? 4 : 3;
        // Base y must be at least 1 and base plus trunk plus 2 must stay below the world's height
        // value; e.g. a 20-high trunk at y 240 gives 262 and is refused before any block changes.
        if (pos.func_177956_o() >= 1 && pos.func_177956_o() + trunkHeight + 2 < world.func_72800_K() && hasRoom(world, pos, trunkHeight, maxRadius)) {
            IBlockState soil = world.func_180495_p(pos.func_177977_b());
            // A failed soil check returns false with the world still untouched.
            if (soil.func_177230_c() != Blocks.field_150349_c && soil.func_177230_c() != Blocks.field_150346_d && soil.func_177230_c() != Blocks.field_150458_ak) {
                return false;
            }

            // Lets the soil react to the growth before the first log is set.
            soil.func_177230_c().onPlantGrow(soil, world, pos.func_177977_b(), pos);
            // Logs fill base to base+trunkHeight-1, so the canopies' top value sits one block
            // above the last log.
            for(int i = 0; i < trunkHeight; ++i) {
                placeLog(world, pos.func_177981_b(i));
            }

            if (tree.getShape() == FDPlants.TreeShape.FANCY) {
                generateFancyCanopy(world, random, pos, trunkHeight);
            } else if (tree.getShape() == FDPlants.TreeShape.TALL) {
                generateTallCanopy(world, random, pos, trunkHeight);
            } else {
                generateNormalCanopy(world, random, pos, trunkHeight);
            }

            return true;
        }  else {
            return false;
        }
    }

    private boolean hasRoom(World world, BlockPos pos, int height, int maxRadius) {
        // Checks layers 0..height+1: only the base block at y 0, a 3x3 area up to height-5, then
        // maxRadius; e.g. height 6, radius 3 checks 1 block, one 3x3 layer, then six 7x7 layers.
        for(int y = 0; y <= height + 1; ++y) {
            int radius = y == 0 ? 0 : (y >= height - 4 ? maxRadius : 1);
            for(int x = -radius; x <= radius; ++x) {
                for(int z = -radius; z <= radius; ++z) {
                    BlockPos check = pos.func_177982_a(x, y, z);
                    if (check.func_177956_o() < 0 || check.func_177956_o() >= world.func_72800_K() || !canReplace(world, check)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Accepts air, leaves, either of the two listed materials, or any block that reports itself
     * replaceable by leaves.
     */
    private boolean canReplace(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        return block.isAir(state, world, pos) || block.isLeaves(state, world, pos) || material == Material.field_151585_k || material == Material.field_151582_l || block.canBeReplacedByLeaves(state, world, pos);
    }

    /**
     * Four layers; distance runs -3..0 and integer division truncates toward zero, so radii are 2,
     * 2, 1, 1 from bottom to top, with corner trimming only on the top layer.
     */
    private void generateNormalCanopy(World world, Random random, BlockPos base, int height) {
        int top = base.func_177956_o() + height;
        for(int y = top - 3; y <= top; ++y) {
            int distance = y - top;
            int radius = 1 - distance / 2;
            placeLeafLayer(world, random, new BlockPos(base.func_177958_n(), y, base.func_177952_p()), radius, distance == 0);
        }
    }

    /**
     * Five layers with distance 4..0 give radius 2 for the lower three and 1 for the top two.
     */
    private void generateTallCanopy(World world, Random random, BlockPos base, int height) {
        int top = base.func_177956_o() + height;
        for(int y = top - 4; y <= top; ++y) {
            int distance = top - y;
            int radius = distance >= 2 ? 2 : 1;
            placeLeafLayer(world, random, new BlockPos(base.func_177958_n(), y, base.func_177952_p()), radius, y == top);
        }
    }

    private void generateFancyCanopy(World world, Random random, BlockPos base, int height) {
        int top = base.func_177956_o() + height;

        // Six layers centred on top-1; distances 3,2,1,0,1,2 give radii 2,2,3,3,3,2.
        for(int y = top - 4; y <= top + 1; ++y) {
            int distance = Math.abs(top - 1 - y);
            int radius = distance <= 1 ? 3 : (distance <= 3 ? 2 : 1);
            placeCircularLeafLayer(world, random, new BlockPos(base.func_177958_n(), y, base.func_177952_p()), radius);
        }

        // 2..4 branches, each in an independently drawn horizontal direction, so branches may
        // overlap.
        int branches = 2 + random.nextInt(3);
        for(int i = 0; i < branches; ++i) {
            EnumFacing direction = EnumFacing.Plane.HORIZONTAL.func_179518_a(random);
            // FANCY trunks are at least 6, so the bound is 3 or 4 and the branch starts 3 to at
            // most 6 blocks below top.
            int branchY = top - 3 - random.nextInt(Math.min(4, height - 3));
            int length = 2 + random.nextInt(2);
            BlockPos branch = new BlockPos(base.func_177958_n(), branchY, base.func_177952_p());

            // Walks 2 or 3 steps out; the last step may shift one more block, and each step places
            // a log wherever placeLog allows.
            for(int step = 1; step <= length; ++step) {
                branch = branch.func_177972_a(direction);
                if (step == length && random.nextBoolean()) {
                    branch = branch.func_177984_a();
                }

                placeLog(world, branch);
            }

            // Leaf cluster at the branch end: radius 2 below and level with it, radius 1 above
            // with trimmed corners.
            for(int y = -1; y <= 1; ++y) {
                placeLeafLayer(world, random, branch.func_177981_b(y), y == 1 ? 1 : 2, y == 1);
            }
        }
    }

    /**
     * Keeps cells with x²+z² ≤ r²; radius 3 covers 29 cells and radius 2 covers 13.
     */
    private void placeCircularLeafLayer(World world, Random random, BlockPos center, int radius) {
        int radiusSquared = radius * radius;
        for(int x = -radius; x <= radius; ++x) {
            for(int z = -radius; z <= radius; ++z) {
                if (x * x + z * z > radiusSquared) {
                    continue;
                }

                BlockPos pos = center.func_177982_a(x, 0, z);
                if (canReplace(world, pos)) {
                    func_175903_a(world, pos, tree.getGeneratedLeaves(wild, random));
                }
            }
        }
    }

    /**
     * Square of side 2r+1; with trimming, each of the four corners is dropped on its own coin
     * flip, and only corner cells consume a random draw.
     */
    private void placeLeafLayer(World world, Random random, BlockPos center, int radius, boolean skipTrimmedCorners) {
        for(int x = -radius; x <= radius; ++x) {
            for(int z = -radius; z <= radius; ++z) {
                if (skipTrimmedCorners && Math.abs(x) == radius && Math.abs(z) == radius && random.nextBoolean()) {
                    continue;
                }

                BlockPos pos = center.func_177982_a(x, 0, z);
                if (canReplace(world, pos)) {
                    func_175903_a(world, pos, tree.getGeneratedLeaves(wild, random));
                }
            }
        }
    }

    /**
     * Stricter than canReplace: the leaves-replaceable hook is not consulted, though existing
     * leaves are overwritten.
     */
    private void placeLog(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);

        boolean replaceable = state.func_177230_c().isAir(state, world, pos)
                || state.func_177230_c().isLeaves(state, world, pos)
                || state.func_185904_a() == Material.field_151585_k
                || state.func_185904_a() == Material.field_151582_l;

        if (replaceable) {
            func_175903_a(world, pos, tree.getLogState());
        }
    }
}
