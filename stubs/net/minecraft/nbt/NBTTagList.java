// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<>();
	private byte type;

	public byte func_74732_a() {
		return 9;
	}

	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.type = type;
		for (NBTBase tag : tags) {
			copy.tags.add(tag.func_74737_b());
		}
		return copy;
	}

	// Like vanilla, a tag of another type than the list's first one is ignored.
	public void func_74742_a(NBTBase tag) {
		if (type == 0) {
			type = tag.func_74732_a();
		} else if (type != tag.func_74732_a()) {
			return;
		}
		tags.add(tag);
	}

	public NBTBase func_179238_g(int i) {
		// An out-of-range index gives null here, unlike vanilla, which returns an end tag.
		return i >= 0 && i < tags.size() ? tags.get(i) : null;
	}

	public NBTTagCompound func_150305_b(int i) {
		NBTBase tag = func_179238_g(i);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public String func_150307_f(int i) {
		NBTBase tag = func_179238_g(i);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
	}

	public int func_74745_c() {
		return tags.size();
	}

	public int func_150303_d() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
