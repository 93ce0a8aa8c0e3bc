// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int count;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int count) {
		this(block, count, 0);
	}

	public ItemStack(Block block, int count, int meta) {
		this(Item.func_150898_a(block), count, meta);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.damage = Math.max(0, meta);
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
	}

	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int amount) {
		func_190920_e(count + amount);
	}

	public void func_190918_g(int amount) {
		func_190917_f(-amount);
	}

	public ItemStack func_77979_a(int amount) {
		int n = Math.min(amount, count);
		ItemStack split = func_77946_l();
		split.func_190920_e(n);
		func_190918_g(n);
		return split;
	}

	public int func_77960_j() {
		return damage;
	}

	public int func_77976_d() {
		return func_77973_b().getItemStackLimit(this);
	}

	public ItemStack func_77946_l() {
		if (func_190926_b()) {
			return field_190927_a;
		}
		ItemStack copy = new ItemStack(item, count, damage);
		copy.tag = tag == null ? null : tag.func_74737_b();
		return copy;
	}

	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && item == other.item && damage == other.damage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) {
			return a.func_190926_b() == b.func_190926_b();
		}
		return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) {
			return a.func_190926_b() && b.func_190926_b();
		}
		return a.count == b.count && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public boolean func_77942_o() {
		return !func_190926_b() && tag != null;
	}

	@Nullable
	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(@Nullable NBTTagCompound tag) {
		this.tag = tag;
	}

	public NBTTagCompound func_190925_c(String key) {
		if (tag != null && tag.func_150297_b(key, 10)) {
			return tag.func_74775_l(key);
		}
		NBTTagCompound sub = new NBTTagCompound();
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		tag.func_74782_a(key, sub);
		return sub;
	}

	@Nullable
	public NBTTagCompound func_179543_a(String key) {
		return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
	}

	public String func_82833_r() {
		NBTTagCompound display = func_179543_a("display");
		return display != null && display.func_150297_b("Name", 8) ? display.func_74779_i("Name") : func_77973_b().func_77653_i(this);
	}

	// The name line, then the item's own lines, then the tooltip event's listeners.
	public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
		List<String> tooltip = new ArrayList<>();
		tooltip.add(func_82833_r());
		// Vanilla's tooltip also carries rarity colour on the name, enchantments, lore, attribute
		// modifiers, durability and advanced-mode id lines, which this stub leaves out.
		func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, tooltip, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, tooltip, flag));
		return tooltip;
	}

	public EnumAction func_77975_n() {
		return func_77973_b().func_77661_b(this);
	}

	public int func_77988_m() {
		return func_77973_b().func_77626_a(this);
	}

	public ItemStack func_77950_b(World world, EntityLivingBase entity) {
		return func_77973_b().func_77654_b(this, world, entity);
	}

	public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
		return func_77973_b().func_77659_a(world, player, hand);
	}

	public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Forge routes this through its placement hook, which captures block snapshots, fires
		// place events and awards use statistics; this stub calls the item directly.
		return func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	public boolean func_111282_a(EntityPlayer player, EntityLivingBase target, EnumHand hand) {
		return func_77973_b().func_111207_a(this, player, target, hand);
	}
}
