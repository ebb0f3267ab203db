// Stand-in for the Bukkit server API: the base of a plug-in, with its plugin.yml and its config in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private YamlConfiguration config;

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public File getFile() {
		// This path is built from the name alone; Bukkit gives the jar the plug-in was loaded
		// from.
		return new File("plugins", description.getName() + ".jar");
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	private File configFile() {
		return new File(getDataFolder(), "config.yml");
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Bukkit also sets the bundled config.yml as defaults; here keys missing from the file
		// stay missing.
		config = YamlConfiguration.loadConfiguration(configFile());
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			System.out.println("Could not save " + configFile() + ": " + e);
		}
	}

	/** Copies the bundled config.yml when the file is absent. */
	public void saveDefaultConfig() {
		if (!configFile().exists()) {
			getDataFolder().mkdirs();
			try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(bundled, configFile().toPath());
			} catch (IOException e) {
				System.out.println("Could not save " + configFile() + ": " + e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
