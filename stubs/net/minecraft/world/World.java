// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world held in maps: block states (air where unset, y 0..255), tile entities, light (sky 15 and block 0 where
 * unset), biomes per column (ocean where unset) and a list of entities. No chunks, no saving, no sound.
 */
public class World implements IBlockAccess {
	public boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final WorldProvider field_73011_w = new WorldProvider();
	public final List<Entity> field_72996_f = new ArrayList<>();
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Map<EnumSkyBlock, Map<BlockPos, Integer>> light = new EnumMap<>(EnumSkyBlock.class);
	private final Map<BlockPos, Biome> biomes = new HashMap<>();

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = states.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	public int func_72800_K() { return 256; }

	/**
	 * Always 256 here, while the real World gives 128 in a dimension without sky, such as the
	 * Nether.
	 */
	public int func_72940_L() { return 256; }

	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	// Flag 1 tells the neighbours; on the server the old block gets breakBlock, the new one onBlockAdded.
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		// Only y is checked here, while the real World also rejects x or z outside ±30,000,000.
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		Block oldBlock = old.func_177230_c();
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, state);
		if (oldBlock != block) {
			if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
			tileEntities.remove(pos);
			if (!field_72995_K) block.func_176213_c(this, pos, state);
		}
		if (func_180495_p(pos) != state) return true;
		if (block.hasTileEntity(state) && !tileEntities.containsKey(pos)) {
			TileEntity tile = block.createTileEntity(this, state);
			if (tile != null) func_175690_a(pos, tile);
		}
		// Only flag 1 is read here, while the real World also sends the change to clients under
		// flag 2 and updates observers unless flag 16 is set.
		if (!field_72995_K && (flags & 1) != 0) func_175685_c(pos, block, true);
		return true;
	}

	/** Breaks the block with its drops (when asked) and leaves air. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c().isAir(state, this, pos)) return false;
		if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
		// No break sound or particles are played here, unlike the real World.
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
		// updateObservers is ignored and no Forge neighbour-notify event is posted, while in the
		// real World cancelling that event stops these updates.
		for (EnumFacing facing : EnumFacing.values()) func_190524_a(pos.func_177972_a(facing), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
		if (!field_72995_K) func_180495_p(pos).func_189546_a(this, pos, block, fromPos);
	}

	/** From the top of the column down, the spot above the first block that blocks movement and is not leaves. */
	public BlockPos func_175672_r(BlockPos pos) {
		BlockPos at = new BlockPos(pos.func_177958_n(), 256, pos.func_177952_p());
		while (at.func_177956_o() >= 0) {
			BlockPos below = at.func_177977_b();
			IBlockState state = func_180495_p(below);
			if (state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, this, below)) break;
			at = below;
		}
		return at;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

	public void func_175690_a(BlockPos pos, TileEntity tile) {
		tileEntities.put(pos, tile);
	}

	/**
	 * Gives only what func_175653_a stored or the type's default, while the real World reads chunk
	 * light spread from sources and sky.
	 */
	public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
		Map<BlockPos, Integer> levels = light.get(type);
		Integer level = levels == null ? null : levels.get(pos);
		return level == null ? type.field_77198_c : level;
	}

	public void func_175653_a(EnumSkyBlock type, BlockPos pos, int level) {
		light.computeIfAbsent(type, t -> new HashMap<>()).put(pos, level);
	}

	/** The brighter of sky and block light at pos. */
	public int func_175671_l(BlockPos pos) { return Math.max(func_175642_b(EnumSkyBlock.SKY, pos), func_175642_b(EnumSkyBlock.BLOCK, pos)); }

	@Override
	public Biome func_180494_b(BlockPos pos) {
		Biome biome = biomes.get(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()));
		return biome == null ? Biomes.field_76771_b : biome;
	}

	/** Stand-in only: sets the biome of the column at pos. */
	public void setBiome(BlockPos pos, Biome biome) { biomes.put(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()), biome); }

	// The first hit on a block's box along start..end, in order.
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
		int[] cell = {MathHelper.func_76128_c(s[0]), MathHelper.func_76128_c(s[1]), MathHelper.func_76128_c(s[2])};
		int[] last = {MathHelper.func_76128_c(end.field_72450_a), MathHelper.func_76128_c(end.field_72448_b), MathHelper.func_76128_c(end.field_72449_c)};
		double[] next = new double[3];
		double[] step = new double[3];
		for (int a = 0; a < 3; a++) {
			step[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / d[a]);
			next[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : ((d[a] > 0 ? cell[a] + 1 - s[a] : s[a] - cell[a]) * step[a]);
		}
		RayTraceResult passed = null;
		for (int i = 0; i < 1000; i++) {
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			IBlockState state = func_180495_p(pos);
			Block block = state.func_177230_c();
			boolean hasBox = state.func_185890_d(this, pos) != Block.field_185506_k;
			if ((!ignoreBlockWithoutBoundingBox || hasBox) && block.func_176209_a(state, stopOnLiquid)) {
				RayTraceResult hit = state.func_185910_a(this, pos, start, end);
				if (hit != null) return hit;
			} else if (returnLastUncollidableBlock && !block.isAir(state, this, pos)) {
				passed = new RayTraceResult(RayTraceResult.Type.MISS, start, EnumFacing.UP, pos);
			}
			if (cell[0] == last[0] && cell[1] == last[1] && cell[2] == last[2]) break;
			int a = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (next[a] > 1.0D) break;
			cell[a] += d[a] > 0 ? 1 : -1;
			next[a] += step[a];
		}
		return returnLastUncollidableBlock ? passed : null;
	}

	/** Adds the entity unless an EntityJoinWorldEvent listener cancels it. */
	public boolean func_72838_d(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		field_72996_f.add(entity);
		return true;
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : field_72996_f) {
			if (!entity.field_70128_L && type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
				T cast = type.cast(entity);
				if (filter == null || filter.apply(cast)) found.add(cast);
			}
		}
		return found;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) { return func_175647_a(type, box, null); }

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) { return func_175647_a(Entity.class, box, e -> e != except); }

	/**
	 * Sounds and particles do nothing here, while the real World hands them to its listeners.
	 */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {}

	public void func_175682_a(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz, int... params) {}
}
