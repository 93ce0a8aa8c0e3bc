package xy177.fruitsdelightlegacy.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Properties;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;

/**
 * Every public static field is one key of fruits_delight_legacy.cfg, named like the field.
 * Chances are per random tick, in 0..1; ranges are in blocks.
 */
public final class FDLConfig {
	public static double fruitsGrowChance = 0.2D;
	/**
	 * Kept below fruitsGrowChance so durian fruit ripens on the tree before it falls.
	 */
	public static double fruitsDropChance = 0.05D;
	public static double flowerDecayChance = 0.1D;
	public static double peachGrowChance = 0.05D;
	public static double peachFruitChance = 0.5D;
	public static int rageEffectRange = 8;
	public static int healEffectRange = 5;
	public static int alienatingEffectRange = 6;
	public static boolean enableCauldronRecipes = true;
	public static boolean enableThirstCompat = true;

	private FDLConfig() {
	}

	/**
	 * Reads the file when it exists, keeping the default for any missing or unreadable value;
	 * otherwise writes the defaults so there is a file to edit.
	 */
	public static void load(File configDirectory) {
		File file = new File(configDirectory, "fruits_delight_legacy.cfg");
		Properties properties = new Properties();
		try {
			if (file.isFile()) {
				try (Reader reader = new FileReader(file)) {
					properties.load(reader);
				}
				// getFields lists only public fields; every one here is a static key.
				for (Field field : FDLConfig.class.getFields()) {
					String value = properties.getProperty(field.getName());
					// Trimmed, so spaces around a value do not make it unreadable.
					if (value != null) read(field, value.trim());
				}
				// An existing file is never rewritten, so keys added later keep their defaults
				// until typed in by hand.
				return;
			}
			for (Field field : FDLConfig.class.getFields()) {
				properties.setProperty(field.getName(), String.valueOf(field.get(null)));
			}
			// Makes the folder first, so a missing config folder does not make the write fail.
			configDirectory.mkdirs();
			try (Writer writer = new FileWriter(file)) {
				properties.store(writer, FruitsDelightLegacy.NAME + " config: chances are per random tick (0..1), ranges in blocks");
			}
		} catch (IOException | IllegalAccessException exception) {
			// A broken config file must not stop the game; the defaults stay in place.
			warn("Could not read or write {}: {}", file, exception);
		}
	}

	private static void read(Field field, String value) throws IllegalAccessException {
		try {
			// Any field that is neither double nor int is read as a boolean; Boolean.parseBoolean
			// gives false for any text but "true" in any case, and never reaches the warning.
			if (field.getType() == double.class) field.setDouble(null, Double.parseDouble(value));
			else if (field.getType() == int.class) field.setInt(null, Integer.parseInt(value));
			else field.setBoolean(null, Boolean.parseBoolean(value));
		} catch (NumberFormatException exception) {
			warn("Config value {}={} is not a number; keeping {}.", field.getName(), value, field.get(null));
		}
	}

	private static void warn(String message, Object... args) {
		FruitsDelightLegacy.getLogger().warn(message, args);
	}
}
