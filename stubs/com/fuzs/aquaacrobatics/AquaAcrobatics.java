// Stand-in for Aqua Acrobatics, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.fuzs.aquaacrobatics;

import net.minecraftforge.fml.common.Mod;

/** Its crawling lives in EntityPlayer (through IPlayerResizeable), its projectile switch in ConfigHandler. */
@Mod(modid = "aquaacrobatics", name = "Aqua Acrobatics", version = "1.15.4")
public class AquaAcrobatics {
}
