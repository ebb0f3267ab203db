// Stand-in for the Bukkit server API: the server, with its online players, console, scheduler and one flat world.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** Finds an online player by name, ignoring case; null when none is online. */
	public Player getPlayer(String name) {
		// Only whole names match here; Bukkit also accepts the start of a name.
		return players.get(name.toLowerCase());
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/**
	 * Runs a command line as the sender: the plug-in's commands are those that its plugin.yml declares. What the
	 * command throws reaches the caller.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Map<String, Object> declared = plugin.getDescription().getCommands().get(words[0].toLowerCase());
		if (declared == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		// Permissions set in plugin.yml are not checked here, unlike Bukkit.
		Command command = new Command(words[0].toLowerCase(), (String) declared.get("usage"));
		if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
		return true;
	}

	public void join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0, World.GROUND, 0));
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void quit(String name) {
		players.remove(name.toLowerCase());
		System.out.println(name + " left");
	}

	/** One server tick: falling blocks fall, then the tasks that are due run. */
	public void tick() {
		world.tick();
		scheduler.tick();
	}
}
