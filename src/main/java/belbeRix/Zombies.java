/*
 * Sends baby zombies after an online player for up to 45 seconds. execute records the name in
 * zombieAttack and the count in howMany, spawns the zombies after 3 seconds into the plugin-wide
 * zombies list, and schedules a 45-second cleanup. onDeathByZombie does the same cleanup when the
 * player dies. Whichever runs first removes the name, so the other one skips the killing.
 */
package belbeRix;

import me.MisaTec.Warn.Warn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Zombies implements Listener
{
	Warn plugin;

	Command cmd;
	String[] args;
	Player p;
	ConsoleCommandSender cp;

	public Zombies(Command cmd, String[] args, Player p, ConsoleCommandSender cp, Warn plugin)
	{

		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
		this.cp = cp;
	}

	public Zombies(Warn plugin)
	{
		this.plugin = plugin;
	}

	public boolean execute()
	{
		if (args.length != 3)
		{
			if (p != null)
			{
				p.sendMessage(plugin.pprefix + "§7use: §6/punish zombies <player> <amount>");
			}
			else
			{
				cp.sendMessage(plugin.pprefix + "§7use: §6/punish zombies <player> <amount>");
			}

			return true;
		}

		final Player target = plugin.getServer().getPlayer(args[1]);
		if (target == null)
		{
			if (p != null)
			{
				p.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
			}
			else
			{
				cp.sendMessage(plugin.pprefix + "§7The player §6" + args[1] + " §7is not Online!");
			}
			return true;
		}
		final Location loc = target.getLocation();

		// This count is stored on the plugin, so a later command changes the count that both
		// cleanups loop over.
		plugin.howMany = Integer.valueOf(args[2]);

		plugin.zombieAttack.add(target.getName());
		target.sendMessage("§7You better start running!!!");
		target.playSound(loc, Sound.ENDERDRAGON_GROWL, 5, 5);

		// Delayed by 3 * 20 = 60 ticks, giving the player 3 seconds of warning before the spawn.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
		{

			@Override
			public void run()
			{
				// Clears the shared list before spawning, so afterwards it holds exactly howMany
				// zombies from this attack; an amount of 4 gives indices 0 to 3.
				plugin.zombies.clear();
				for (int i = 1; i <= plugin.howMany; i++)
				{
					target.playSound(loc, Sound.GHAST_SCREAM, 5,
							5);
					Zombie zombie = (Zombie) target.getWorld().spawnCreature(loc,
							CreatureType.ZOMBIE);
					zombie.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					// A drop chance of 0 keeps the diamond sword from dropping when the zombie
					// dies.
					zombie.getEquipment().setItemInHandDropChance(0);
					zombie.setRemoveWhenFarAway(true);
					zombie.setTarget(target);
					zombie.setBaby(true);
					zombie.setFireTicks(0);
					plugin.zombies.add(zombie);

				}
				target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
						100, 5));
				target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
						200, 4));
			}

		}, 3 * 20L);

		//Kill the zombies after 45 seconds if the attack is still running.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
		{

			@Override
			public void run()
			{
				if (plugin.zombieAttack.contains(target.getName()))
				{
					plugin.zombieAttack.remove(target.getName());
					// Runs 45 * 20 = 900 ticks after the command and kills the first howMany
					// entries of the shared list.
					for (int i = 0; i < plugin.howMany; i++)
					{
						Zombie zombie = plugin.zombies.get(i);
						zombie.setHealth(0);

					}
				}
			}
		}, 45 * 20L);

		return true;
	}

	@EventHandler
	public void onDeathByZombie(PlayerDeathEvent e)
	{
		Player ep = e.getEntity();
		if (plugin.zombieAttack.contains(ep.getName()))
		{
			plugin.zombieAttack.remove(ep.getName());
			// Any death ends the attack while the name is listed, whatever the cause. The loop
			// relies on the list holding at least howMany entries from the spawning task.
			for (int i = 0; i < plugin.howMany; i++)
			{
				Zombie zombie = plugin.zombies.get(i);
				zombie.setHealth(0);
			}
		}
	}

}
