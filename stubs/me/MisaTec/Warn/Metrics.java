// Stand-in for the plug-in statistics client: its statistics server can't be reached here, so nothing is sent.
package me.MisaTec.Warn;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
