// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Read errors throw here, whereas Bukkit logs them and returns an empty config.
		if (file.isFile()) try (Reader reader = new FileReader(file)) {
			Map<String, Object> data = new Yaml().load(reader);
			if (data != null) config.root = data;
		} catch (IOException ex) { throw new UncheckedIOException(ex); }
		return config;
	}
}
