// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final File configDir;
	private final Logger log;

	public FMLPreInitializationEvent(File configDir, Logger log) {
		this.configDir = configDir;
		this.log = log;
	}

	public Logger getModLog() {
		return log;
	}

	public File getModConfigurationDirectory() {
		return configDir;
	}
}
