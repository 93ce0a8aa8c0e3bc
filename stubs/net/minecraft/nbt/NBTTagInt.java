// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
	private final int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	public byte func_74732_a() {
		return 3;
	}

	public NBTBase func_74737_b() {
		return new NBTTagInt(data);
	}

	public int func_150287_d() {
		return data;
	}
}
