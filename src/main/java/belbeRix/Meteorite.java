/*
 * Drops a cluster of coal falling blocks above an online player. Once it lands, it explodes the
 * cluster, leaves the player at one health and applies slowness and blindness. execute spawns the
 * blocks and starts a repeating task whose id and run counter are kept in the fields taskid and i.
 * The task polls only the lowest block and cancels itself on its second landing pass. Replies go
 * to p when it is set, otherwise to cp.
 */
package belbeRix;

import me.MisaTec.Warn.Warn;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Meteorite
{
	Warn plugin;

	Command cmd;
	String[] args;
	Player p;
	ConsoleCommandSender cp;
	/**
	 * Counts the landing passes of the repeating task; the task stops when this reaches 2.
	 */
	int i = 0;
	/**
	 * Holds the scheduler id so that the task can cancel itself from inside run.
	 */
	int taskid;

	public Meteorite(Command cmd, String[] args, Player p, ConsoleCommandSender cp, Warn plugin)
	{

		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
		this.cp = cp;

	}

	/**
	 * Leaves args, p and cp null, so execute cannot run on an instance built this way.
	 */
	public Meteorite(Warn plugin)
	{
		this.plugin = plugin;
	}

	public boolean execute()
	{
		if (args.length != 2)
		{
			if (p != null)
			{
				p.sendMessage(plugin.pprefix + "§7use: §6/punish meteorite <player>");
			}
			else
			{
				cp.sendMessage(plugin.pprefix + "§7use: §6/punish meteorite <player>");
			}
			return true;
		}
		else
		{
			Player target = plugin.getServer().getPlayer(args[1]);

			// An unknown or offline name ends the command here with no message to the sender.
			if (target != null)
			{
				//Spawn Coal Blocks in air location
				World w = target.getWorld();
				double x = target.getLocation().getX();
				double y = target.getLocation().getY();
				double z = target.getLocation().getZ();
				// The single lowest block, 35 above the player. The task uses only this block to
				// decide when the cluster has landed.
				final FallingBlock fallBlock1 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 35, z),
						Material.COAL_BLOCK, (byte) 0);

				// Four blocks one step out along x and z form the second layer, 36 above the
				// player.
				final FallingBlock fallBlock2 = target.getWorld().spawnFallingBlock(
						new Location(w, x + 1, y + 36, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock3 = target.getWorld().spawnFallingBlock(
						new Location(w, x - 1, y + 36, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock4 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 36, z + 1),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock5 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 36, z - 1),
						Material.COAL_BLOCK, (byte) 0);

				// Eight blocks sit 37 above the player: four at distance one and four at distance
				// two along x and z, thirteen blocks in all.
				final FallingBlock fallBlock6 = target.getWorld().spawnFallingBlock(
						new Location(w, x + 1, y + 37, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock7 = target.getWorld().spawnFallingBlock(
						new Location(w, x - 1, y + 37, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock8 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 37, z - 1),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock9 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 37, z + 1),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock10 = target.getWorld().spawnFallingBlock(
						new Location(w, x + 2, y + 37, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock11 = target.getWorld().spawnFallingBlock(
						new Location(w, x - 2, y + 37, z),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock12 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 37, z + 2),
						Material.COAL_BLOCK, (byte) 0);

				final FallingBlock fallBlock13 = target.getWorld().spawnFallingBlock(
						new Location(w, x, y + 37, z - 2),
						Material.COAL_BLOCK, (byte) 0);

				target.sendMessage("§7look in the sky!");
				target.playEffect(target.getLocation(), Effect.BOW_FIRE, 20);
				target.playEffect(target.getLocation(), Effect.ENDER_SIGNAL, 20);

				//Check if the FallingBlock has fallen
				taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
				{
					@Override
					public void run()
					{
						if (fallBlock1.isDead())
						{
							//Get X Y and Z values of the FallingBlocks
							double x = fallBlock1.getLocation().getX();
							double y = fallBlock1.getLocation().getY();
							double z = fallBlock1.getLocation().getZ();

							//Get block info of the FallingBlocks
							Block block1 = fallBlock1.getLocation().getBlock();
							Block block2 = fallBlock2.getLocation().getBlock();
							Block block3 = fallBlock3.getLocation().getBlock();
							Block block4 = fallBlock4.getLocation().getBlock();
							Block block5 = fallBlock5.getLocation().getBlock();
							Block block6 = fallBlock6.getLocation().getBlock();
							Block block7 = fallBlock7.getLocation().getBlock();
							Block block8 = fallBlock8.getLocation().getBlock();
							Block block9 = fallBlock9.getLocation().getBlock();
							Block block10 = fallBlock10.getLocation().getBlock();
							Block block11 = fallBlock11.getLocation().getBlock();
							Block block12 = fallBlock12.getLocation().getBlock();
							Block block13 = fallBlock13.getLocation().getBlock();

							//Create explosion
							fallBlock1.getWorld().createExplosion(x, y, z, 4, false, false);

							//Give the player 1 heart
							target.setHealth(1);

							//Remove Blocks
							block1.setType(Material.AIR);
							block2.setType(Material.AIR);
							block3.setType(Material.AIR);
							block4.setType(Material.AIR);
							block5.setType(Material.AIR);
							block6.setType(Material.AIR);
							block7.setType(Material.AIR);
							block8.setType(Material.AIR);
							block9.setType(Material.AIR);
							block10.setType(Material.AIR);
							block11.setType(Material.AIR);
							block12.setType(Material.AIR);
							block13.setType(Material.AIR);

							// Worked example: the first pass after landing sets i to 1 and only
							// explodes and clears. The pass 5 ticks later sets i to 2, explodes
							// and clears again, then applies the effects. The branch repeats
							// because fallBlock1 stays dead until the task is cancelled.
							i = i + 1;

							//After the second run, apply the effects and stop the task
							if (i == 2)
							{
								// 200 ticks is 10 seconds of slowness at amplifier 1; 140 ticks is
								// 7 seconds of blindness at amplifier 3.
								target.addPotionEffect(new PotionEffect(
										PotionEffectType.SLOW, 200, 1));
								target.addPotionEffect(new PotionEffect(
										PotionEffectType.BLINDNESS, 140, 3));
								Bukkit.getScheduler().cancelTask(taskid);
							}
						}

					}
				}, 5L, 5L);
			}
		}
		return true;
	}

}
