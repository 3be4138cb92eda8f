// Stand-in for Bukkit's YAML config: its file, else the bundled config.yml.
package org.bukkit.configuration;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	File file;
	Map<String, Object> root;

	public Configuration(File file) throws IOException {
		this.file = file;
		try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			root = new Yaml().load(in);
		}
	}

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			// A missing parent key throws here; Bukkit gives null.
			value = ((Map<?, ?>) value).get(key);
		}
		return (String) value;
	}

	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) root.get(path));
	}

	public void set(String path, Object value) {
		// Dots are not split into sections, unlike Bukkit.
		root.put(path, value);
	}

	public Configuration options() {
		return this;
	}

	public boolean copyDefaults() {
		return false;
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
