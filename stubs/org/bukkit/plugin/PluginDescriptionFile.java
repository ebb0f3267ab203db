// Stand-in for the Bukkit server API: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> data;

	public PluginDescriptionFile(InputStream stream) {
		data = new Yaml().load(stream);
	}

	public String getName() {
		// A missing name gives null; Bukkit rejects such a plugin.yml.
		return (String) data.get("name");
	}

	public String getMain() {
		return (String) data.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) data.get("commands");
	}
}
