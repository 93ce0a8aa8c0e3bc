// Stand-in for MixinBooter, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package zone.rong.mixinbooter;

import net.minecraftforge.fml.common.Mod;

/** The mod entry; the mixins themselves are applied by the launcher's agent before any mod loads. */
@Mod(modid = "mixinbooter", name = "MixinBooter", version = "10.7")
public class MixinBooter {
}
