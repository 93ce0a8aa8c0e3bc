// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityLiving {
	protected int field_175504_a;

	public EntityAgeable(World world) {
		super(world);
	}

	@Nullable
	public abstract EntityAgeable func_90011_a(EntityAgeable other);

	public int func_70874_b() {
		return field_175504_a;
	}

	public void func_70873_a(int age) {
		this.field_175504_a = age;
	}

	public boolean func_70631_g_() {
		return field_175504_a < 0;
	}

	// Moves a child's age toward adulthood by the given seconds.
	public void func_175501_a(int seconds, boolean forced) {
		// The forced flag is ignored here, while the game also tracks a forced age with it.
		int age = field_175504_a + seconds * 20;
		func_70873_a(field_175504_a < 0 ? Math.min(age, 0) : age);
	}

	// Babies grow up and adults' breeding cooldown runs out, one tick at a time.
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (field_175504_a < 0) {
			++field_175504_a;
		} else if (field_175504_a > 0) {
			--field_175504_a;
		}
	}
}
