/*
 * Freezes an online player for a number of minutes by adding the name to the plugin's isFreezed
 * collection and scheduling its removal. execute and consoleExecute differ only in which sender
 * gets the replies. onMove cancels movement for any listed name. The plugin-wide howLong field is
 * overwritten by each freeze, so the delay uses the value just parsed, while onMove's message
 * shows whichever freeze ran last.
 */
package belbeRix;

import me.MisaTec.Warn.Warn;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Freeze implements Listener
{
	Warn plugin;

	Command cmd;
	String[] args;
	Player p;
	ConsoleCommandSender cp;

	public Freeze(Command cmd, String[] args, Player p, ConsoleCommandSender cp, Warn plugin)
	{

		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
		this.cp = cp;

	}

	/**
	 * Leaves cmd, args, p and cp null, so an instance built this way can only serve onMove;
	 * execute would dereference the null args.
	 */
	public Freeze(Warn plugin)
	{
		this.plugin = plugin;
	}

	public boolean execute()
	{

		//Syntax check
		if (args.length != 3)
		{
			p.sendMessage(plugin.pprefix + "§7use: §6/punish freeze <player> <minutes>");
			return true;
		}

		//Check if console
		if (p instanceof Player)
		{

			//Check if player is online
			Player target = plugin.getServer().getPlayer(args[1]);
			if (target != null && target.isOnline())
			{

				plugin.howLong = Integer.valueOf(args[2]);

				target.sendMessage(plugin.pprefix + "§7You are now freezed for §6" + args[2] + "§7 minutes");
				p.sendMessage(plugin.pprefix + "§7The Player §6" + target.getName()
						+ " §7is now freezed for §6" + args[2] + " §7minutes");

				//Add player to freeze list and send msg after freeze.
				plugin.isFreezed.add(target.getName());
				// Runs on the main thread after 20 ticks per second times 60 seconds times the
				// minutes (2 minutes gives 2400 ticks), then unlists the name and tells the
				// player.
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
				{
					@Override
					public void run()
					{
						plugin.isFreezed.remove(target.getName());
						target.sendMessage(plugin.pprefix + "§7You are not freezed any longer");
					}
				}, 20 * 60 * plugin.howLong);

			}
			else
			{
				p.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
			}
		}
		return true;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player target = e.getPlayer();
		if (plugin.isFreezed.contains(target.getName()))
		{
			e.setCancelled(true);
			target.sendMessage(plugin.pprefix + "§7You cant move! you were freezed for §6" + plugin.howLong);
			// After cancelling the move, teleports the player to their own current location. The
			// message is sent again on every move event for as long as the name stays listed.
			target.teleport(target);
		}
	}

	public boolean consoleExecute()
	{
		if (args.length != 3)
		{
			cp.sendMessage(plugin.pprefix + "§7use: §6/punish freeze <player> <minutes>");
			return true;
		}

		Player target = plugin.getServer().getPlayer(args[1]);

		if (target != null && target.isOnline())
		{

			plugin.howLong = Integer.valueOf(args[2]);

			target.sendMessage(plugin.pprefix + "§7You are now freezed for §6" + args[2] + "§7 minutes");
			cp.sendMessage(plugin.pprefix + "§7The Player §6" + target.getName()
					+ " §7is now freezed for §6" + args[2] + " §7minutes");

			plugin.isFreezed.add(target.getName());
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
			{
				@Override
				public void run()
				{
					plugin.isFreezed.remove(target.getName());
					target.sendMessage(plugin.pprefix + "§7You are not freezed any longer");
				}
			}, 20 * 60 * plugin.howLong);

		}
		else
		{
			cp.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
		}

		return true;
	}

}
