// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.state;

import java.util.Collection;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** One combination of property values of a block; the per-state questions go to the block. */
public interface IBlockState {
	Collection<IProperty<?>> func_177227_a();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	<T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	Block func_177230_c();

	default Material func_185904_a() { return func_177230_c().func_149688_o(this); }

	default boolean func_185917_h() { return func_177230_c().func_149686_d(this); }

	default boolean func_185896_q() { return func_177230_c().func_185481_k(this); }

	default BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing face) { return func_177230_c().func_193383_a(world, this, pos, face); }

	default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_177230_c().isSideSolid(this, world, pos, side); }

	default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return func_177230_c().func_185496_a(this, world, pos); }

	default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return func_177230_c().func_180646_a(this, world, pos); }

	default RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) { return func_177230_c().func_180636_a(this, world, pos, start, end); }

	default void func_189546_a(World world, BlockPos pos, Block neighbor, BlockPos fromPos) { func_177230_c().func_189540_a(this, world, pos, neighbor, fromPos); }
}
