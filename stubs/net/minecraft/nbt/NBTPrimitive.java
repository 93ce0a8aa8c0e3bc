// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
	public abstract int func_150287_d();

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150287_d() == func_150287_d();
	}

	@Override
	public int hashCode() {
		return func_150287_d();
	}
}
