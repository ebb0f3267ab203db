// Stand-in for the plug-in updater: its update server can't be reached here, so no update is looked for.
package me.MisaTec.Warn;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
	public enum UpdateType {
		DEFAULT
	}

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		System.out.println("[Updater] no update server here: no update looked for");
	}
}
