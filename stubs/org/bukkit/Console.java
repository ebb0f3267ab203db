// Stand-in for the Bukkit server API: the console that starts the server, loads the plug-in that plugin.yml names
// and reads lines from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	private final Server server = new Server();

	public Console() throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		server.plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				console.handle(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Cannot read \"" + line + "\": " + e);
			}
		}
		console.server.plugin.onDisable();
	}

	public void handle(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			Player player = online(line.substring(0, colon));
			if (player != null) {
				type(player, line.substring(colon + 2));
			}
		} else if (words[0].equals("join")) {
			server.join(words[1], words.length > 2 && words[2].equals("op"));
		} else if (words[0].equals("wait")) {
			for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
				server.tick();
			}
		} else if (words.length == 2 && words[0].matches("quit|move|die|look")) {
			Player player = online(words[1]);
			if (player == null) {
				return;
			}
			if (words[0].equals("quit")) {
				server.quit(player.getName());
			} else if (words[0].equals("move")) {
				Location from = player.getLocation();
				PlayerMoveEvent event = new PlayerMoveEvent(player);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					player.teleport(new Location(from.getWorld(), from.getX() + 1, from.getY(), from.getZ()));
				}
			} else if (words[0].equals("die")) {
				player.setHealth(0);
				server.getPluginManager().callEvent(new PlayerDeathEvent(player));
			} else {
				System.out.println(player.getName() + " is at " + player.getLocation() + ", health " + player.getHealth()
						+ ", fire ticks " + player.getFireTicks() + ", effects " + player.getActivePotionEffects());
			}
		} else if (!line.isEmpty()) {
			type(server.getConsoleSender(), line);
		}
	}

	/** A command typed by a player or on the console; what it throws is reported as a server does. */
	private void type(CommandSender sender, String line) {
		try {
			server.dispatchCommand(sender, line);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			System.out.println(name + " is not online");
		}
		return player;
	}
}
