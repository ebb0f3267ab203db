/*
 * While the timer is on, notes each join of a player with stored warnings and wipes those warnings
 * once the configured span has passed since the first noted join.
 */
package warnEvents;

import me.MisaTec.Warn.Warn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener
{
	Warn plugin;

	public JoinEvent(Warn plugin)
	{
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		String name = p.getName();
		if (!plugin.getConfig().getBoolean("Config.Timer.use") || !plugin.getConfig().contains("Player." + name + ".warn"))
		{
			return;
		}

		//Remember this join and the first join since the warnings began
		plugin.heute.put(name, System.currentTimeMillis());
		if (!plugin.joined.containsKey(name))
		{
			plugin.joined.put(name, plugin.heute.get(name));
		}

		//Config.Timer.Time in units of Config.Timer.Type: s, m, h or d
		long[] units = { 1000L, 60 * 1000L, 60 * 60 * 1000L, 24 * 60 * 60 * 1000L };
		// Time 30 with Type m gives 30 × 60000 = 1800000 ms; a Type outside s, m, h and d gives
		// index -1 and throws.
		long time = Long.parseLong(plugin.getConfig().getString("Config.Timer.Time"))
				* units["smhd".indexOf(plugin.getConfig().getString("Config.Timer.Type"))];

		if (plugin.heute.get(name) - plugin.joined.get(name) >= time)
		{
			// Replacing the whole section with an empty string also drops warn, so later joins
			// return early.
			plugin.getConfig().set("Player." + name, "");
			plugin.saveConfig();
			plugin.joined.remove(name);
			p.sendMessage(plugin.prefix + "§4Your warnings expired, your warnings history was cleared!");
		}
	}

}
