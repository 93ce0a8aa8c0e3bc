// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private ItemStack item = ItemStack.field_190927_a;
	private int field_145804_b;

	public EntityItem(World world) {
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this(world, x, y, z);
		this.func_92058_a(stack);
	}

	public ItemStack func_92059_d() {
		return item;
	}

	public void func_92058_a(ItemStack stack) {
		this.item = stack;
	}

	public void func_174869_p() {
		this.field_145804_b = 10;
	}

	public void func_174867_a(int ticks) {
		this.field_145804_b = ticks;
	}

	@Override
	public void func_70071_h_() {
		if (item.func_190926_b()) {
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		// Only the pickup delay counts down here; vanilla's dropped item also moves, merges with
		// nearby equal items and despawns once it is old enough.
		if (this.field_145804_b > 0 && this.field_145804_b != 32767) {
			--this.field_145804_b;
		}
	}
}
