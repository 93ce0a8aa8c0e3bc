// Stand-in for LaunchWrapper and MixinBooter: a Java agent that applies the coremod's mixin configs; not shipped with the mod.
package launcher;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import zone.rong.mixinbooter.IEarlyMixinLoader;

public final class MixinAgent implements ClassFileTransformer {
	/** Names of the classes a mixin changed, as they were defined. */
	public static final Set<String> TRANSFORMED = new ConcurrentSkipListSet<>();
	/** The mixin configs the coremods handed over. */
	public static final Set<String> CONFIGS = new ConcurrentSkipListSet<>();
	private static final String[] SKIP = {"java", "sun", "jdk", "org.spongepowered", "org.objectweb", "com.google", "org.apache", "org.junit"};

	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		String coreMods = System.getProperty("fml.coreMods.load", "");
		for (String coreMod : coreMods.split(",")) {
			if (!coreMod.trim().isEmpty()) {
				Object plugin = Class.forName(coreMod.trim()).newInstance();
				// Every listed config is added; MixinBooter first asks the loader's
				// shouldMixinConfigQueue for each one.
				for (String config : ((IEarlyMixinLoader) plugin).getMixinConfigs()) {
					Mixins.addConfiguration(config);
					CONFIGS.add(config);
				}
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new MixinAgent());
	}

	@Override
	public synchronized byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (internalName == null || redefined != null) {
			return null;
		}
		String name = internalName.replace('/', '.');
		for (String prefix : SKIP) {
			if (name.startsWith(prefix)) {
				return null;
			}
		}
		try {
			byte[] out = MixinAgentService.transformer().transformClassBytes(name, name, bytes);
			if (out == null || Arrays.equals(out, bytes)) {
				return null;
			}
			TRANSFORMED.add(name);
			return out;
		} catch (Throwable t) {
			// The JVM drops a transformer's exception silently; a failed mixin must be seen.
			System.err.println("Mixin transformation of " + name + " failed:");
			t.printStackTrace();
			return null;
		}
	}
}
