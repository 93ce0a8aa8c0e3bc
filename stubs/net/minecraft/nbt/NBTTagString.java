// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) {
		// Null is kept here, unlike the game, which throws.
		this.data = data;
	}

	public byte func_74732_a() {
		return 8;
	}

	public NBTBase func_74737_b() {
		return new NBTTagString(data);
	}

	public String func_150285_a_() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagString && data.equals(((NBTTagString) o).data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}
}
