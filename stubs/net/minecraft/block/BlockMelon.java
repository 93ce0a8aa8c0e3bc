// Stand-in for Minecraft 1.12.2 (with the Forge additions the mod calls), only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;

/** Breaks into 3 to 7 pieces, more with fortune, never above 9. */
public class BlockMelon extends Block {
	public BlockMelon() { super(Material.field_151572_C); }

	@Override
	public int func_149745_a(Random random) { return 3 + random.nextInt(5); }

	@Override
	public int func_149679_a(int fortune, Random random) { return Math.min(9, func_149745_a(random) + random.nextInt(1 + fortune)); }
}
