package xy177.fruitsdelightlegacy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import zone.rong.mixinbooter.IEarlyMixinLoader;

/**
 * Coremod named in the jar manifest; it exists only so MixinBooter picks up the mixin config before
 * vanilla classes load. It adds no transformers of its own.
 */
public final class FDLCoreMod implements IFMLLoadingPlugin, IEarlyMixinLoader {
	@Override
	public List<String> getMixinConfigs() {
		// MixinBooter loads this config before vanilla classes, so the name must match the
		// resource file exactly.
		return Collections.singletonList("mixins.fruits_delight_legacy.json");
	}

	@Override
	public String[] getASMTransformerClass() {
		// An empty array, as this plugin adds no transformers.
		return new String[0];
	}

	@Override
	public String getModContainerClass() {
		// Null here and below: this plugin supplies no mod container, setup class or access
		// transformer.
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}
}
