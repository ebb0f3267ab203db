/*
 * Sets an online player on fire for a given number of seconds, using the /punish burn arguments,
 * and reports back to the sender. execute replies to a player sender through p, and consoleExecute
 * replies to the console through cp. Both read the target name from args[1] and the seconds from
 * args[2], and always return true.
 */
package belbeRix;

import me.MisaTec.Warn.Warn;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Burn
{
	Warn plugin;

	Command cmd;
	String[] args;
	Player p;
	ConsoleCommandSender cp;

	public Burn(Command cmd, String[] args, Player p, ConsoleCommandSender cp, Warn plugin)
	{

		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
		this.cp = cp;

	}

	public boolean execute()
	{

		//Syntax check
		if (args.length != 3)
		{
			p.sendMessage(plugin.pprefix + "§7use: §6/punish burn <player> <seconds>");
			return true;
		}
		Player target = plugin.getServer().getPlayer(args[1]);
		if (target == null)
		{
			p.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
			return true;
		}

		// Fire is counted in ticks at 20 per second, so 5 seconds becomes 100 fire ticks. A
		// non-numeric value makes Integer.valueOf throw NumberFormatException before any fire is
		// set or message sent.
		int howLong = Integer.valueOf(args[2]);

		target.setFireTicks(20 * howLong);
		p.sendMessage(plugin.pprefix + "§7Player §6" + target.getName()
				+ "§7 will burn now for§6 " + howLong + " §7seconds");
		target.sendMessage(plugin.pprefix + "§7You were set on Fire!!!");

		return true;

	}

	public boolean consoleExecute()
	{

		if (args.length != 3)
		{
			cp.sendMessage(plugin.pprefix + "§7use: §6/punish burn <player> <seconds>");
			return true;
		}
		Player target = plugin.getServer().getPlayer(args[1]);
		if (target == null)
		{
			cp.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
			return true;
		}

		int howLong = Integer.valueOf(args[2]);

		target.setFireTicks(20 * howLong);
		cp.sendMessage(plugin.pprefix + "§7Player §6" + target.getName()
				+ "§7 will burn now for§6 " + howLong + " §7seconds");
		target.sendMessage(plugin.pprefix + "§7You were set on Fire!!!");

		return true;

	}



}
