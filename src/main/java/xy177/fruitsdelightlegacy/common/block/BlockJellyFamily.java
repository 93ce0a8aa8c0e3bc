/*
 * Two variants of a slime-derived block share one class, and kind picks the behavior in each
 * physics hook. JELLO hands landing, bouncing and walking to the slime superclass and renders as a
 * full cube. JELLY has an inset collision box, cuts fall damage, stops bounces and slows walkers.
 * Entities pressed against a JELLY block's sides slide down slowly. Both kinds stick to pistons,
 * are non-opaque and are drawn in the translucent layer.
 */
package xy177.fruitsdelightlegacy.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlime;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDSounds;

public final class BlockJellyFamily extends BlockSlime {
    /**
     * Inset by 1/16 on each horizontal side and at the top. An entity resting against a JELLY
     * block's side still overlaps the block's space, so the collision hook below can run the
     * sliding check.
     */
    private static final AxisAlignedBB JELLY_COLLISION = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.9375D, 0.9375D);

    public final FruitType fruit;
    public final Kind kind;

    public BlockJellyFamily(FruitType fruit, Kind kind) {
        this.fruit = fruit;
        this.kind = kind;
        this.func_149711_c(0.0F);
        this.func_149672_a(kind == Kind.JELLY ? FDSounds.HONEY_BLOCK_SOUND_TYPE : SoundType.field_185859_l);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return this.kind == Kind.JELLY ? JELLY_COLLISION : field_185505_j;
    }

    @Override
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        if (this.kind == Kind.JELLO) {
            super.func_180658_a(world, pos, entity, fallDistance);
            return;
        }
        // The 0.2 multiplier scales the fall damage down to a fifth, and the slime bounce handling
        // is skipped.
        entity.func_180430_e(fallDistance, 0.2F);
        // Particles appear only on the client and only for real drops, so stepping down a small
        // ledge makes none.
        if (world.field_72995_K && fallDistance > 0.5F) {
            spawnParticles(world, entity, 10);
        }
    }

    @Override
    public void func_176216_a(World world, Entity entity) {
        if (this.kind == Kind.JELLY) {
            // Cancels downward motion without the slime's upward bounce; upward motion is left
            // alone.
            if (entity.field_70181_x < 0.0D) {
                entity.field_70181_x = 0.0D;
            }
            return;
        }
        super.func_176216_a(world, entity);
    }

    @Override
    public void func_176199_a(World world, BlockPos pos, Entity entity) {
        if (this.kind == Kind.JELLY) {
            // Keeps 40% of horizontal speed each time the walk hook runs, so entities wade slowly
            // across the top.
            entity.field_70159_w *= 0.4D;
            entity.field_70179_y *= 0.4D;
        } else {
            super.func_176199_a(world, pos, entity);
        }
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Only airborne entities below the collision box's top (block y + 0.9375, less an epsilon)
        // can slide; an entity standing on top is excluded.
        if (this.kind == Kind.JELLY && !entity.field_70122_E && entity.field_70163_u <= pos.func_177956_o() + 0.9375D - 1.0E-7D) {
            if (entity.field_70181_x < -0.08D && isTouchingSide(pos, entity)) {
                // Horizontal speed shrinks by the same ratio as the vertical clamp: at motionY
                // -0.26 the scale is 0.05 / 0.26 ≈ 0.19, so sideways drift drops to about a fifth.
                // Between -0.08 and -0.13 only the vertical speed is clamped.
                if (entity.field_70181_x < -0.13D) {
                    double scale = -0.05D / entity.field_70181_x;
                    entity.field_70159_w *= scale;
                    entity.field_70179_y *= scale;
                }
                entity.field_70181_x = -0.05D;
                // Resetting the fall distance means a slide down any height lands without fall
                // damage.
                entity.field_70143_R = 0.0F;
                // Roughly one call in five emits particles, and only on the client.
                if (world.field_72995_K && world.field_73012_v.nextInt(5) == 0) {
                    spawnParticles(world, entity, 5);
                }
            }
        }
    }

    /**
     * True when the entity's centre is farther from the block centre, on x or z, than the inset
     * half-width 0.4375 plus half the entity's width, so its box is at or past a side face. For a
     * 0.6-wide entity the threshold is 0.7375. The 1e-7 counts an entity flush against the face as
     * touching.
     */
    private static boolean isTouchingSide(BlockPos pos, Entity entity) {
        double dx = Math.abs(pos.func_177958_n() + 0.5D - entity.field_70165_t);
        double dz = Math.abs(pos.func_177952_p() + 0.5D - entity.field_70161_v);
        double maxDist = 0.4375D + entity.field_70130_N / 2.0D;
        return dx + 1.0E-7D > maxDist || dz + 1.0E-7D > maxDist;
    }

    private void spawnParticles(World world, Entity entity, int count) {
        // Particles use the id of the block's default state, so they take this block's texture.
        int stateId = Block.func_176210_f(this.func_176223_P());
        for (int i = 0; i < count; i++) {
            world.func_175688_a(EnumParticleTypes.BLOCK_CRACK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.0D, 0.0D, 0.0D, stateId);
        }
    }

    @Override
    public boolean isStickyBlock(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return this.kind == Kind.JELLO;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    public enum Kind {
        JELLY,
        JELLO
    }
}
