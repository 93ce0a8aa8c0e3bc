// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

// No movement physics: motion is only applied by the entities that move themselves.
public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70122_E;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	public boolean field_70145_X;
	public int field_70173_aa;
	protected Random field_70146_Z = new Random();
	private AxisAlignedBB field_70121_D;
	private Entity field_184239_as;
	private byte flags;
	private final Set<String> field_184236_aF = new HashSet<>();
	private final Map<Capability<?>, Object> capabilities = new HashMap<>();

	public Entity(World world) {
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
	}

	public void func_70071_h_() {
		this.func_70030_z();
	}

	// Counts the tick here (vanilla's world does it) and touches the blocks the box overlaps.
	public void func_70030_z() {
		++this.field_70173_aa;
		this.func_145775_I();
	}

	protected void func_145775_I() {
		AxisAlignedBB box = this.field_70121_D;
		for (int x = (int) Math.floor(box.field_72340_a + 0.001D); x <= (int) Math.floor(box.field_72336_d - 0.001D); x++) {
			for (int y = (int) Math.floor(box.field_72338_b + 0.001D); y <= (int) Math.floor(box.field_72337_e - 0.001D); y++) {
				for (int z = (int) Math.floor(box.field_72339_c + 0.001D); z <= (int) Math.floor(box.field_72334_f - 0.001D); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = field_70170_p.func_180495_p(pos);
					state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
				}
			}
		}
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	/**
	 * This stub always re-centres the box on the current position. When an entity grows, the game
	 * keeps the box's lower corner and may move the entity.
	 */
	protected void func_70105_a(float width, float height) {
		if (width != this.field_70130_N || height != this.field_70131_O) {
			this.field_70130_N = width;
			this.field_70131_O = height;
			this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		}
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = this.field_70130_N / 2.0F;
		this.field_70121_D = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	public void func_70634_a(double x, double y, double z) {
		this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public AxisAlignedBB func_174813_aQ() {
		return field_70121_D;
	}

	public Vec3d func_174791_d() {
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	public float func_70047_e() {
		return this.field_70131_O * 0.85F;
	}

	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b((int) Math.floor(this.field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	public Random func_70681_au() {
		return field_70146_Z;
	}

	protected boolean func_70083_f(int flag) {
		return (flags & 1 << flag) != 0;
	}

	protected void func_70052_a(int flag, boolean set) {
		flags = (byte) (set ? flags | 1 << flag : flags & ~(1 << flag));
	}

	public boolean func_70093_af() {
		return func_70083_f(1);
	}

	public void func_70095_a(boolean sneaking) {
		func_70052_a(1, sneaking);
	}

	public boolean func_70067_L() {
		return false;
	}

	public boolean func_70028_i(Entity other) {
		return this == other;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public void func_180430_e(float distance, float damageMultiplier) {
	}

	public void func_70100_b_(EntityPlayer player) {
	}

	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		return false;
	}

	/**
	 * This stub only records the vehicle, and dismounting only clears it. The game's class also
	 * checks that the vehicle can take this passenger and keeps the vehicle's passenger list in
	 * step.
	 */
	public boolean func_184220_m(Entity vehicle) {
		this.field_184239_as = vehicle;
		return true;
	}

	public boolean func_184218_aH() {
		return field_184239_as != null;
	}

	public void func_184210_p() {
		this.field_184239_as = null;
	}

	/**
	 * This stub always uses the neutral category and plays even for silent entities. The game uses
	 * the entity's own sound category and skips silent ones.
	 */
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, SoundCategory.NEUTRAL, volume, pitch);
	}

	public Set<String> func_184216_O() {
		return field_184236_aF;
	}

	public boolean func_184211_a(String tag) {
		return field_184236_aF.size() < 1024 && field_184236_aF.add(tag);
	}

	// Each entity gets its own instance of a capability, made on first ask.
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
		// The game's class returns only capabilities attached through Forge's attach event, and
		// null for any other capability.
		return (T) capabilities.computeIfAbsent(capability, Capability::getDefaultInstance);
	}
}
