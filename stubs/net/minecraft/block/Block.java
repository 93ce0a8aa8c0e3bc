// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	protected static final Random RANDOM = new Random();
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	public static final AxisAlignedBB field_185506_k = null;
	private static int nextId;

	/**
	 * Ids here count up in construction order, while vanilla takes each block's id from the block
	 * registry, so the numbers from func_176210_f will differ from the game's.
	 */
	private final int id = nextId++;
	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	private IBlockState field_176228_M;
	private String field_149770_b;

	public Block(Material material) {
		this.field_149764_J = material;
		this.field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
	}

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

	public BlockStateContainer func_176194_O() { return field_176227_L; }

	public final IBlockState func_176223_P() { return field_176228_M; }

	protected final void func_180632_j(IBlockState state) { this.field_176228_M = state; }

	// Hardness, sound, random ticking and the creative tab are read by nothing here.
	public Block func_149711_c(float hardness) { return this; }

	public Block func_149672_a(SoundType sound) { return this; }

	public Block func_149675_a(boolean tickRandomly) { return this; }

	public Block func_149663_c(String name) {
		this.field_149770_b = name;
		return this;
	}

	public String func_149739_a() { return "tile." + field_149770_b; }

	public Block func_149647_a(CreativeTabs tab) { return this; }

	/** Vanilla's numeric state id: the block's id plus the state's meta in bits 12 and up. */
	public static int func_176210_f(IBlockState state) {
		Block block = state.func_177230_c();
		return block.id + (block.func_176201_c(state) << 12);
	}

	public IBlockState func_176203_a(int meta) { return func_176223_P(); }

	public int func_176201_c(IBlockState state) {
		if (!state.func_177227_a().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data");
		return 0;
	}

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176203_a(meta);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	public Material func_149688_o(IBlockState state) { return field_149764_J; }

	public boolean func_149662_c(IBlockState state) { return true; }

	public boolean func_149686_d(IBlockState state) { return true; }

	public boolean func_185481_k(IBlockState state) { return state.func_185904_a().func_76218_k() && state.func_185917_h(); }

	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }

	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); }

	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		// Vanilla's base method returns SOLID for every block, while here a block that is not a
		// full cube gets UNDEFINED.
		return func_149686_d(state) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}

	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID;
	}

	public EnumPushReaction func_149656_h(IBlockState state) { return field_149764_J.func_186274_m(); }

	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return true; }

	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
		return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
	}

	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
		RayTraceResult hit = box == null ? null : box.func_186670_a(pos).func_72327_a(start, end);
		return hit == null ? null : new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
	}

	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151579_a; }

	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }

	public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }

	public boolean canBeReplacedByLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
		return isAir(state, world, pos) || isLeaves(state, world, pos);
	}

	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {}

	public boolean isStickyBlock(IBlockState state) { return false; }

	/** Whether this block, as soil at pos, holds the plant on its direction side. */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) return true;
		// Here Nether and Water plants never find soil and Desert plants accept a single block,
		// while Forge also accepts soul sand, still water and hardened clay, and lets cactus and
		// sugar cane stand on their own kind.
		EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
		boolean earth = this == Blocks.field_150349_c || this == Blocks.field_150346_d;
		if (type == EnumPlantType.Plains) return earth || this == Blocks.field_150458_ak;
		if (type == EnumPlantType.Crop) return this == Blocks.field_150458_ak;
		if (type == EnumPlantType.Desert) return this == Blocks.field_150354_m;
		if (type == EnumPlantType.Cave) return state.isSideSolid(world, pos, EnumFacing.UP);
		if (type == EnumPlantType.Beach && (earth || this == Blocks.field_150354_m)) {
			for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
				if (world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h) return true;
			}
		}
		return false;
	}

	/**
	 * This is always false here, while Forge reports moist farmland as fertile.
	 */
	public boolean isFertile(World world, BlockPos pos) { return false; }

	/** Called on the soil when a plant above it grows into something bigger, such as a tree. */
	public void onPlantGrow(IBlockState state, World world, BlockPos pos, BlockPos source) {}

	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

	public void func_180663_b(World world, BlockPos pos, IBlockState state) {}

	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {}

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}

	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {}

	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}

	public void func_176199_a(World world, BlockPos pos, Entity entity) {}

	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { entity.func_180430_e(fallDistance, 1.0F); }

	public void func_176216_a(World world, Entity entity) { entity.field_70181_x = 0.0D; }

	public boolean func_149740_M(IBlockState state) { return false; }

	public int func_180641_l(IBlockState state, World world, BlockPos pos) { return 0; }

	public boolean hasTileEntity(IBlockState state) { return false; }

	public TileEntity createTileEntity(World world, IBlockState state) { return null; }

	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(this); }

	public int func_149745_a(Random random) { return 1; }

	public int func_149679_a(int fortune, Random random) { return func_149745_a(random); }

	public int quantityDropped(IBlockState state, int fortune, Random random) { return func_149679_a(fortune, random); }

	public int func_180651_a(IBlockState state) { return 0; }

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		int count = quantityDropped(state, fortune, random);
		for (int i = 0; i < count; i++) {
			Item item = func_180660_a(state, random, fortune);
			if (item != null && item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
	}

	/** The player whose break is being harvested, for the drops event. */
	protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();

	/** A player's break: drops as usual, with the player as the harvester. */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
		// Fortune is fixed at 0 here, and silk touch, the mined stat and the hunger cost are
		// skipped, while vanilla reads these from the tool and the player.
		harvesters.set(player);
		func_176226_b(world, pos, state, 0);
		harvesters.set(null);
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { func_180653_a(world, pos, state, 1.0F, fortune); }

	/** Collects getDrops, lets HarvestDropsEvent change them, then spawns each kept stack. */
	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
		if (world.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, chance, drops, harvesters.get(), false);
		MinecraftForge.EVENT_BUS.post(event);
		for (ItemStack drop : event.getDrops()) {
			if (world.field_73012_v.nextFloat() <= event.getDropChance()) func_180635_a(world, pos, drop);
		}
	}

	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		return func_149686_d(state) && !hasTileEntity(state);
	}

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		// The doTileDrops game rule is not checked here, so stacks spawn even where vanilla would
		// spawn none.
		if (world.field_72995_K || stack.func_190926_b()) return;
		double x = pos.func_177958_n() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
		double y = pos.func_177956_o() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
		double z = pos.func_177952_p() + 0.25D + world.field_73012_v.nextFloat() * 0.5D;
		EntityItem item = new EntityItem(world, x, y, z, stack);
		item.func_174869_p();
		world.func_72838_d(item);
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state)); }

	@Override
	public String toString() { return "Block{" + getRegistryName() + "}"; }
}
