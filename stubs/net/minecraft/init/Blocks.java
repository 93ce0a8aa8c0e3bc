// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockFlowerPot;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockTallGrass;

public final class Blocks {
	public static final Block field_150350_a = named(new BlockAir(), "air");
	public static final BlockGrass field_150349_c = named(new BlockGrass(), "grass");
	public static final Block field_150346_d = named(new BlockDirt(), "dirt");
	public static final BlockSand field_150354_m = named(new BlockSand(), "sand");
	public static final Block field_150364_r = named(new BlockOldLog(), "log");
	public static final BlockDispenser field_150367_z = named(new BlockDispenser(), "dispenser");
	public static final BlockTallGrass field_150329_H = named(new BlockTallGrass(), "tallgrass");
	public static final Block field_150458_ak = named(new BlockFarmland(), "farmland");
	public static final BlockCauldron field_150383_bp = named(new BlockCauldron(), "cauldron");
	public static final Block field_150457_bL = named(new BlockFlowerPot(), "flower_pot");
	public static final BlockDoublePlant field_150398_cm = named(new BlockDoublePlant(), "double_plant");


	private static <T extends Block> T named(T block, String id) {
		block.setRegistryName("minecraft", id);
		// The registry id also serves as the translation key, which differs from vanilla for the
		// flower pot and double plant (flowerPot, doublePlant); hardness, resistance and sound
		// stay unset here.
		block.func_149663_c(id);
		return block;
	}
}
