// Stand-in for the Bukkit server API: a YAML configuration read and written with SnakeYAML, addressed by dotted
// paths whose keys are kept as text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();
	private boolean copyDefaults;

	public class Options {
		/** With true, save writes the defaults at the paths that hold nothing. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	/** An empty configuration when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				// Malformed YAML throws SnakeYAML's runtime exception out of here, unlike Bukkit,
				// which catches it and logs it.
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.root = text((Map<?, ?>) data);
				}
			} catch (IOException e) {
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private static Map<String, Object> text(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			result.put(String.valueOf(entry.getKey()), value instanceof Map ? text((Map<?, ?>) value) : value);
		}
		return result;
	}

	public Options options() {
		return options;
	}

	/**
	 * A section comes back as a Map here, unlike Bukkit, which returns a ConfigurationSection.
	 */
	public Object get(String path) {
		Object value = find(root, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : String.valueOf(value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** null removes the path; a value that is not a section on the way is replaced by one. */
	public void set(String path, Object value) {
		put(root, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			merge(root, defaults);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(dumper).dump(root, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> map, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = map.get(entry.getKey());
			if (value == null) {
				map.put(entry.getKey(), entry.getValue() instanceof Map ? text((Map<?, ?>) entry.getValue()) : entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}
}
