// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	public byte func_74732_a() {
		return 10;
	}

	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	public void func_74782_a(String key, NBTBase tag) {
		tags.put(key, tag);
	}

	// Type 99 matches any number, as in vanilla.
	public boolean func_150297_b(String key, int type) {
		NBTBase tag = tags.get(key);
		return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive);
	}

	public void func_74774_a(String key, byte value) {
		tags.put(key, new NBTTagByte(value));
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NBTTagInt(value));
	}

	public byte func_74771_c(String key) {
		return (byte) func_74762_e(key);
	}

	public boolean func_74767_n(String key) {
		// Vanilla reads the value as a byte first, so an int tag of 256 gives false there but true
		// here, since this stub compares the whole int with zero.
		return func_74762_e(key) != 0;
	}

	public int func_74762_e(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
	}

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	// Returns the stored list itself when its element type fits, otherwise a new empty list.
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
				return list;
			}
		}
		return new NBTTagList();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
