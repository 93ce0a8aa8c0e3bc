// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Translates with every assets/<domain>/lang/en_us.lang on the class path. */
public class I18n {
	private static Map<String, String> table;

	public static String func_135052_a(String key, Object... params) {
		String value = table().getOrDefault(key, key);
		try {
			return String.format(value, params);
		} catch (IllegalFormatException e) {
			return "Format error: " + value;
		}
	}

	/**
	 * The table is built once and never rebuilt. The game's client reloads its translations
	 * whenever the language or the resource packs change.
	 */
	private static synchronized Map<String, String> table() {
		if (table == null) {
			table = new HashMap<>();
			try {
				Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
				while (roots.hasMoreElements()) {
					URL root = roots.nextElement();
					if ("jar".equals(root.getProtocol())) {
						JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
						for (JarEntry entry : java.util.Collections.list(jar.entries())) {
							if (entry.getName().matches("assets/[^/]+/lang/en_us\\.lang")) {
								read(jar.getInputStream(entry));
							}
						}
					} else {
						File[] domains = new File(root.toURI()).listFiles();
						for (File domain : domains == null ? new File[0] : domains) {
							File lang = new File(domain, "lang/en_us.lang");
							if (lang.isFile()) {
								read(lang.toURI().toURL().openStream());
							}
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read the lang files", e);
			}
		}
		return table;
	}

	private static void read(InputStream in) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int split = line.indexOf('=');
				if (!line.startsWith("#") && split > 0) {
					// As the game does, numeric placeholders become plain string ones.
					table.put(line.substring(0, split), line.substring(split + 1).replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
				}
			}
		}
	}
}
