// Stand-in for MixinBooter, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package zone.rong.mixinbooter;

import java.util.List;

/** Implemented by coremods whose mixin configs target Minecraft/Forge classes. */
public interface IEarlyMixinLoader {
	List<String> getMixinConfigs();
}
