/*
 * Runs a Bukkit plugin that records player warnings in the plugin config and reacts to them.
 * onEnable registers the listeners, fills in config defaults, starts metrics and, when enabled,
 * the updater. onCommand handles warn, unwarn, setwarn, ignorewarn and punish. These commands read
 * and write Player.<name>.warn, a count, and Player.<name>.reason.<n>, numbered from 1, and save
 * after each change. When a warn count reaches a number N that has a Config.Commands.N entry, that
 * command runs from the console with <player> replaced by the target's name, while punish
 * subcommands are handed to separate classes built with this plugin instance.
 */
package me.MisaTec.Warn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import belbeRix.Burn;
import belbeRix.Freeze;
import belbeRix.Meteorite;
import belbeRix.Zombies;

import warnEvents.JoinEvent;

/**
 * Holds state that the classes it constructs with this can read or write; within this file only
 * joined is touched, and only by remove calls in unwarn.
 */
public class Warn extends JavaPlugin {
	
	 HashMap<String, Long> whenWarned = new HashMap<String, Long>();
	 /**
	  * Keyed by player name; unwarn removes the entry when a player's history is cleared or the
	  * count drops to 0.
	  */
	 public HashMap<String, Long> joined = new HashMap<String, Long>();
	 public HashMap<String, Long> heute = new HashMap<String, Long>();
	 public ArrayList<String> isFreezed = new ArrayList<String>();
	 public ArrayList<String> zombieAttack = new ArrayList<String>();
	 public final ArrayList<Zombie> zombies = new ArrayList<Zombie>();
	 public int howMany;
	 public int howLong;
	
	/**
	 * Registers the three listeners, each built with this plugin instance, before any config work
	 * is done.
	 */
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinEvent(this), this);
		pm.registerEvents(new Freeze(this), this);
		pm.registerEvents(new Zombies(this), this);
		reloadConfig();
		
	    // file points at plugins/warn/Config.yml; only when it is absent does saveDefaultConfig
	    // copy the config.yml packaged in the plugin jar before reloading.
	    if (!(this.file.exists())) {
	      getConfig().options().copyDefaults(true);
	      saveDefaultConfig();
	      reloadConfig();
	    }
	    // addDefault only supplies values for keys the loaded config lacks; with copyDefaults on,
	    // saveConfig writes those missing keys while keeping values already set.
	    getConfig().options().copyDefaults(true);
	    getConfig().addDefault("Config.Autoupdater", false);
	    getConfig().addDefault("Config.Firework", true);
	    getConfig().addDefault("Config.Broadcast", true);
	    getConfig().addDefault("Config.Ignore", "");
	    getConfig().addDefault("Config.Timer.use", false);
	    getConfig().addDefault("Config.Timer.Time", "0");
	    getConfig().addDefault("Config.Timer.Type", "m");
	    // Setting a path to null removes it, so the have-to-be-on key is deleted from the saved
	    // file on every enable.
	    getConfig().set("Config.Timer.have-to-be-on", null);
	    saveConfig();
	    
	    
	    
	    
	    // A failure to start metrics only prints a message; enabling continues either way.
	    try {
	          Metrics metrics = new Metrics(this);
	          metrics.start();
	          System.out.println("[Metrics] loading Metrics");
	        } catch (IOException e) {
	          System.out.println("[Metrics] failed to send server data!");
	        }

	        // Autoupdater defaults to false, so the updater is created only when the config sets
	        // it to true.
	        if (getConfig().getBoolean("Config.Autoupdater")) {
	          new Updater(this, 68130, getFile(), 
	          Updater.UpdateType.DEFAULT, false);
	        } 
	        else
	          System.out.println(String.valueOf(this.prefix) + "Autoupdates are disabled, this is not recommended");
	}
	

	public void onDisable(){
	}
	
	 /**
	  * § followed by a character is a Minecraft chat color code, and §r resets formatting; these
	  * prefixes start most messages sent below.
	  */
	 public String prefix = "§6[§4Warns§6]§r ";
	 public String pprefix = "§0[§5Punish§0] ";
	 public String noPerms = "§4You dont have enough Permissions!";
	 /**
	  * Reason text of the current /warn, reset and rebuilt on each warn call before use.
	  */
	 String grund = "";
	 /**
	  * Holds the command line built by ausfuehren or offlineAusfuehren, reset to empty before each
	  * build.
	  */
	 String wcmd = "";
	 String uswcmd = "";
	 String swcmd = "";
	 PluginDescriptionFile descFile = getDescription();
	 /**
	  * Created when the plugin object is constructed, before onEnable runs; the relative path
	  * resolves against the server's working directory.
	  */
	 File file = new File("plugins/warn", "Config.yml");
	 YamlConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

	 

	/**
	 * Dispatches on the command name; each branch either returns or falls through to the final
	 * return true, and Bukkit prints the usage text from plugin.yml only where a branch returns
	 * false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    Player p = null;
	    ConsoleCommandSender cp = null;
	    // For any sender that is not a Player p stays null. Only the punish branch checks p for
	    // null before using it, and only the console gets that far without a player.
	    if (sender instanceof Player) { p = (Player)sender;
	    } else if (sender instanceof ConsoleCommandSender) {
	      cp = (ConsoleCommandSender)sender;
	    }
	    if (p == null && (cp == null || !cmd.getName().equalsIgnoreCase("punish"))) {
	      sender.sendMessage(String.valueOf(prefix) + "§4Only players can use this command!");
	      return true;
	    }
	    
		if(cmd.getName().equalsIgnoreCase("warn")){
			// With no arguments the help list is shown, the same text as /warn help.
			if(args.length == 0){
				if(p.hasPermission("warn.warn")){
					p.sendMessage(String.valueOf(prefix) + "§4All commands of the warn plugin:");
					p.sendMessage(String.valueOf(prefix) + "§2/warn <player>§r -> shows how many warn <player> has + reasons.");
					p.sendMessage(String.valueOf(prefix) + "§2/warn show§r -> shows how many warn you have have + reasons.");
					p.sendMessage(String.valueOf(prefix) + "§2/warn <player> <reason>§r -> warns <player> with because of <reason>.");
					p.sendMessage(String.valueOf(prefix) + "§2/warb online§r -> shows all warned player which are currently online");
					p.sendMessage(String.valueOf(prefix) + "§2/unwarn <player>§r -> takes all warns from <player>");
					p.sendMessage(String.valueOf(prefix) + "§2/setwarn <player> <amount>§r -> set the warn of <player> to <amount>");
					p.sendMessage("");
					p.sendMessage(String.valueOf(pprefix) + "For punish commands type /punish");
					return true;
				}
				else{
					p.sendMessage(String.valueOf(prefix) + noPerms);
					return true;
				}
			}
			
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					if(p.hasPermission("warn.warn")){
						p.sendMessage(String.valueOf(prefix) + "§4All commands of the warn plugin:");
						p.sendMessage(String.valueOf(prefix) + "§2/warn <player>§r -> shows how many warn <player> has + reasons.");
						p.sendMessage(String.valueOf(prefix) + "§2/warn show§r -> shows how many warn you have have + reasons.");
						p.sendMessage(String.valueOf(prefix) + "§2/warn <player> <reason>§r -> warns <player> with because of <reason>.");
						p.sendMessage(String.valueOf(prefix) + "§2/warb online§r -> shows all warned player which are currently online");
						p.sendMessage(String.valueOf(prefix) + "§2/unwarn <player>§r -> takes all warns from <player>");
						p.sendMessage(String.valueOf(prefix) + "§2/setwarn <player> <amount>§r -> set the warn of <player> to <amount>");
						p.sendMessage("");
						p.sendMessage(String.valueOf(pprefix) + "For punish commands type /punish");
						return true;
					}
					else{
						p.sendMessage(String.valueOf(prefix) + noPerms);
						return true;
					}
				}
				if(args[0].equalsIgnoreCase("online")){
					// Without warn.online the command ends with no message, unlike the other
					// subcommands, which send noPerms.
					if(p.hasPermission("warn.online")){
						   // 54 slots is six rows; Inventory.addItem does not place what does not
						   // fit, so only the first 54 warned online players appear.
						   Inventory inv = Bukkit.createInventory(null, 54, "online warned Players");
					       Player[] targets = getServer().getOnlinePlayers();
					       for (Player targetPlayer : targets) 
					       {
					          // A player gets a head whenever a warn count is stored, whatever its
					          // value.
					          if (getConfig().contains("Player." + targetPlayer.getName() + ".warn")) 
					          {
					              // Data value 3 selects the player-head variant of SKULL_ITEM,
					              // and setOwner makes it show that player's skin.
					              ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					              SkullMeta meta = (SkullMeta) head.getItemMeta();
					              meta.setOwner(targetPlayer.getName());
					              meta.setDisplayName(targetPlayer.getName());
					              List<String> lore = new ArrayList<String>();
						          lore.add("§4Warns:");
						          lore.add("§6" + getConfig().getInt("Player." + targetPlayer.getName() + ".warn"));
						          meta.setLore(lore);		          
						          head.setItemMeta(meta);
					              inv.addItem(head);
					          }
					       }
					       p.openInventory(inv);
					       return true;
					}
					else
						return true;
				}
				if(args[0].equalsIgnoreCase("show")){
					if(p.hasPermission("warn.show")){
						if(!(getConfig().contains("Player." + p.getName() + ".warn"))){
							p.sendMessage(String.valueOf(prefix) + "§4You were not found in the warn files.");
							p.sendMessage(String.valueOf(prefix) + "§4You are a good Player §2:D");
							return true;
						}
						else{
							p.sendMessage(String.valueOf(prefix) + "§4Actual warnings: §6" + getConfig().getString("Player." + p.getName() + ".warn"));
							int actualWarns = getConfig().getInt("Player." + p.getName() + ".warn");
							// Stays 0 when no Config.Commands entry exists from actualWarns+1 to
							// 99. Example: with 2 warns and only Commands.5 set, the loop stops at
							// i2=5 and gives 5-2=3.
							int toExecute = 0;
							// search the next warn count that has a command configured
							for(int i2 = actualWarns + 1; i2 < 100; i2++){
								if(getConfig().contains("Config.Commands." + i2)){
									toExecute = i2 - actualWarns;
									// Pushing the counter past the bound ends the loop at the
									// first match, so the nearest configured count wins.
									i2 = 101;
								}
							}
							p.sendMessage(String.valueOf(prefix) + "§4Warns until next command will be executed: §6" +  toExecute);
							p.sendMessage(String.valueOf(prefix) + "§4Reasons:");
							// Reasons are listed from 1 up to the count, matching the index /warn
							// writes for each warning.
							for (int i = 1; i < actualWarns + 1; i++) {
								p.sendMessage("§6" + i + "§4: " + getConfig().getString("Player." + p.getName() + ".reason." + i));
							}
							return true;
						}
					}
					else{
						p.sendMessage(String.valueOf(prefix) + noPerms);
						return true;
					}
				}
				else{
					// Bukkit's getPlayer returns null when no online player matches, so
					// ziel.isOnline throws and the catch reports the name as not online; the else
					// branch runs only for a non-null player that is no longer online.
					try{
						Player ziel = this.getServer().getPlayer(args[0]);
						if(ziel.isOnline()){
							if(getConfig().contains("Player." + ziel.getName() + ".warn")){
								p.sendMessage(String.valueOf(prefix) + "§4Actual warnings from §6" + ziel.getName() + ": " + getConfig().getInt("Player." + ziel.getName() + ".warn"));
								p.sendMessage(String.valueOf(prefix) + "§4Reasons:");
								int actualWarns = getConfig().getInt("Player." + ziel.getName() + ".warn");
								for (int i = 1; i < actualWarns + 1; i++) {
									p.sendMessage("§6" + i + "§4: " + getConfig().getString("Player." + ziel.getName() + ".reason." + i));
								}
								return true;
							}
							else{
								p.sendMessage(String.valueOf(prefix) + "§6" + ziel.getName() + " §4has no warnings!");
							}
						}
						else{
							// Checks the whole Player section, not the warn key, so an entry
							// cleared to an empty string by /unwarn still counts as present and
							// reports 0 warnings.
							if(getConfig().contains("Player." + args[0])){
								p.sendMessage(String.valueOf(prefix) + "§4Actual warnings from §6" + args[0] + "§4: §6" + getConfig().getInt("Player." + args[0] + ".warn"));
								p.sendMessage(String.valueOf(prefix) + "§4Reasons:");
								int actualWarns = getConfig().getInt("Player." + args[0] + ".warn");
								for (int i = 1; i < actualWarns + 1; i++) {
									p.sendMessage("§6" + i + "§4: " + getConfig().getString("Player." + args[0] + ".reason." + i));
								}
								return true;
							}
							else{
								p.sendMessage(String.valueOf(prefix) + "§4No player saved/named §6" + args[0]);
							}
						}
					}
					catch(Exception e){
						p.sendMessage(String.valueOf(prefix) + "§4The Player§6 " + args[0] + " §4is not online!");
					}
					// Reached after the no-warnings and no-saved-player messages, which do not
					// return on their own.
					return true;
				}
			}
			else{
				// Ignore flags live under Config.Ignore.<name> as booleans; a name with no entry
				// reads as false, and the name is matched as typed.
				if(getConfig().getBoolean("Config.Ignore." + args[0])){
					p.sendMessage(String.valueOf(prefix) + "§4This player is ignored by the warn System!");
					return true;
				}
				else{
					if(p.hasPermission("warn.warn")){
						// Arguments after the name are joined with a trailing space, so /warn
						// <name> spam chat stores "spam chat ".
						grund = "";
						for (int i = 1; i < args.length; i++) {
							grund = grund + args[i] + " ";
						}
						try{
							// A null result for an offline or unknown name throws at
							// ziel.getName() on the next line, sending control to the offline
							// branch in the catch; any exception later in this block also ends up
							// there.
							Player ziel = this.getServer().getPlayer(args[0]);
							p.sendMessage("§6" + prefix + ziel.getName() + " §4have been warned because of: §6" + grund);
							if(this.getConfig().getBoolean("Config.Broadcast")){
								this.getServer().broadcastMessage("§6" + prefix + ziel.getName() + " §4Was warned because of: §6" + grund);	
							}
							if(this.getConfig().getBoolean("Config.Firework")){
								Location loc = ziel.getLocation();
								// The rocket spawns at the target's position with power 2, which
								// sets how long it flies before it bursts.
								Firework firework = ziel.getWorld().spawn(loc, Firework.class);
								FireworkMeta data = firework.getFireworkMeta();
								data.addEffects(FireworkEffect.builder().withColor(Color.RED).with(FireworkEffect.Type.CREEPER).build());
								data.setPower(2);
								firework.setFireworkMeta(data);
							}
							// Tests the player's section, so a history cleared to an empty string
							// by /unwarn takes this path too; getInt then reads 0 and the count
							// restarts at 1.
							if(getConfig().contains("Player." + ziel.getName())){
								getConfig().set("Player." + ziel.getName() + ".warn", getConfig().getInt("Player." + ziel.getName() + ".warn") + 1);
								p.sendMessage(String.valueOf(prefix) + "§4warnings of §6" + ziel.getName() + "§4: §6" + getConfig().getString("Player." + ziel.getName() + ".warn"));
								int warns = getConfig().getInt("Player." + ziel.getName() + ".warn");
								// The reason index equals the new count, so warning N is stored as
								// reason.N.
								getConfig().set("Player." + ziel.getName() + ".reason." + warns, grund);
								ziel.sendMessage("§4=======================================");
								ziel.sendMessage("                      " + this.prefix);
								ziel.sendMessage("§4                You were WARNED!!!");
			        			ziel.sendMessage("§4Reason: §6" + grund);
			        			ziel.sendMessage("§4Warned by: §6" + p.getName());
			        			ziel.sendMessage("§4Actual warnings: §6" + getConfig().getString("Player." + ziel.getName() + ".warn"));
			        			int actualWarns = getConfig().getInt("Player." + ziel.getName() + ".warn");
			        			int toExecute = 0;
			        			// Same search as /warn show: the distance from the new count to
			        			// the next configured command count below 100, or 0 if there is
			        			// none.
			        			for(int i2 = actualWarns + 1; i2 < 100; i2++){
			        				if(getConfig().contains("Config.Commands." + i2)){
			        					toExecute = i2 - actualWarns;
			        					i2 = 101;
			        				}
			        			}
			        			ziel.sendMessage("§4Warns until next command will be executed: §6" +  toExecute);
			        			ziel.sendMessage("§4=======================================");
			        			this.saveConfig();
			        			// Runs the command keyed by the new count; for example the third
			        			// warning runs Config.Commands.3 if that entry exists.
			        			ausfuehren(p, ziel);
			        			return true;
			        			}
			        		
			        		else{
			        			// First warning for this name: count and reason.1 are written
			        			// directly, and Commands.1 is handled inline instead of through
			        			// ausfuehren.
			        			p.sendMessage(String.valueOf(prefix) + "§4Warnings of §6" + ziel.getName() + "§4:§6 " + "1");
			        			getConfig().set("Player."+ ziel.getName() + ".reason.1", grund);
			        			getConfig().set("Player."+ ziel.getName() + ".warn", 1);
			        			ziel.sendMessage("§4=======================================");
			        			ziel.sendMessage("                      " + this.prefix);
			        			ziel.sendMessage("§4                You were WARNED!!!");
			        			ziel.sendMessage("§4Reason: §6" + grund);
			        			ziel.sendMessage("§4Who warned you: §6" + p.getName());
			        			ziel.sendMessage("§4Actual warnings:§6 " + "1");
			        			int actualWarns = getConfig().getInt("Player." + ziel.getName() + ".warn");
			        			int toExecute = 0;
			        			for(int i2 = actualWarns + 1; i2 < 100; i2++){
			        				if(getConfig().contains("Config.Commands." + i2)){
			        					toExecute = i2 - actualWarns;
			        					i2 = 101;
			        				}
			        			}
			        			ziel.sendMessage("§4Warns until next command will be executed: §6" +  toExecute);
			        			ziel.sendMessage("§4=======================================");
			        			this.saveConfig();
			        			this.reloadConfig();
			        			if(getConfig().contains("Config.Commands.1")){
			        				try{
			        					String uswcmd = getConfig().getString("Config.Commands." + 1);
			        					// Tokens equal to <player>, in any letter case, are
			        					// replaced by the target name, and the rebuilt line keeps
			        					// a trailing space; for example "kick <player> spam"
			        					// becomes "kick <name> spam ".
			        					String[] swcmd = uswcmd.split(" ");
			        					String wcms = "";
			        					for(int i = 0; i < swcmd.length; i++){
			        						if(swcmd[i].equalsIgnoreCase("<player>")){
			        							swcmd[i] = ziel.getName();
			        						}
			        						
			        						wcms = wcms + swcmd[i] + " ";
			        					}
			        					// Dispatched as the console sender, so the configured
			        					// command does not depend on the warner's own permissions.
			        					Bukkit.dispatchCommand(getServer().getConsoleSender(), wcms);
			        					return true;
			        				}
			        				catch(Exception e){
			        					p.sendMessage(String.valueOf(prefix) + "The command " + getConfig().getString("Config.Commands." + 1) + " cant be executed!");
			        					return true;
			        				}
			        			}
			        			return true;
			        		}
			        		}catch(Exception e){
			        			// Here the name is used as typed: no firework is launched, the
			        			// target gets no message, and the record is keyed by the raw
			        			// argument, so its letter case must match any stored key.
			        			String sziel = args[0];
			        			p.sendMessage(String.valueOf(prefix) + "§6" + sziel + " §4have been warned because of: §6" + grund);
			        			p.sendMessage(String.valueOf(prefix) + "§4Player §6" + sziel + " §4is offline! Make sure that he is the right one you wanted to warn");
			        			if(this.getConfig().getBoolean("Config.Broadcast")){
				        			this.getServer().broadcastMessage(String.valueOf(prefix) + "§6" + sziel + " §4Was warned because of: " + grund);	
				        		}
				        		if(getConfig().contains("Player." + sziel)){
				        			getConfig().set("Player." + sziel + ".warn", getConfig().getInt("Player." + sziel + ".warn") + 1);
				        			p.sendMessage(String.valueOf(prefix) + "§4warnings of §6" + sziel + "§4: §6" + getConfig().getString("Player." + sziel + ".warn"));
				        			int warns = getConfig().getInt("Player." + sziel + ".warn");
				        			getConfig().set("Player." + sziel + ".reason." + warns, grund);
				        			this.saveConfig();
				        			// Runs the command for the new count with the raw name
				        			// substituted for <player>.
				        			offlineAusfuehren(p, sziel);
				        			return true;
				        			}
				        		
				        		else{
				        			p.sendMessage(String.valueOf(prefix) + "§4Warnings of §6" + sziel + "§4:§6 " + "1");
				        			getConfig().set("Player."+ sziel + ".reason.1", grund);
				        			getConfig().set("Player."+ sziel + ".warn", 1);
				        			this.saveConfig();
				        			this.reloadConfig();
				        			if(getConfig().contains("Config.Commands.1")){
				        				try{
				        					String uswcmd = getConfig().getString("Config.Commands." + 1);
				        					String[] swcmd = uswcmd.split(" ");
				        					String wcms = "";
				        					for(int i = 0; i < swcmd.length; i++){
				        						if(swcmd[i].equalsIgnoreCase("<player>")){
				        							swcmd[i] = sziel;
				        						}
				        						
				        						wcms = wcms + swcmd[i] + " ";
				        					}
				        					Bukkit.dispatchCommand(getServer().getConsoleSender(), wcms);
				        					return true;
				        				}
				        				catch(Exception e1){
				        					p.sendMessage(String.valueOf(prefix) + "§4The command §6" + getConfig().getString("Config.Commands." + 1) + " §4cant be executed!");
				        					p.sendMessage(String.valueOf(prefix) + "§4Maybe because the Player §6" + sziel + " §4is offline?");
				        					return true;
				        				}
				        			}
				        			return true;
				        		}
			        		
			        		
			        	}
					}
					else{
						p.sendMessage(String.valueOf(prefix) + noPerms);
						return true;
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("unwarn")){
			if(p.hasPermission("warn.unwarn")){
			// More than two arguments returns false, so Bukkit also prints the usage text.
			if(args.length > 2){
				p.sendMessage(String.valueOf(prefix) + "§4Command syntax: /unwarn <player> [#]");
				return false;
			}
			// One argument clears the whole history of that name.
			if(args.length == 1){
				if(getConfig().contains("Player." + args[0])){
					if(getConfig().getBoolean("Config.Ignore." + args[0])){
						p.sendMessage(String.valueOf(prefix) + "§4This player is ignored by the warn System!");
						return true;
					}
					try{
						Player ziel = this.getServer().getPlayer(args[0]);
						if(ziel.isOnline()){
							p.sendMessage(String.valueOf(prefix) + "§4You removed all warnings from §6" + ziel.getName());
							ziel.sendMessage(String.valueOf(prefix) + "§4Your warnings history was cleared!!!");
							// Replacing the section with an empty string drops the count and every
							// reason in one set, while later contains checks on Player.<name>
							// still succeed.
							this.getConfig().set("Player." + ziel.getName(), "");
							this.saveConfig();
							this.joined.remove(ziel.getName());
							return true;
						}
					}
					catch(Exception e){
						// Offline names arrive here through the null from getPlayer; the raw
						// argument is cleared the same way, but joined is not changed.
						p.sendMessage(String.valueOf(prefix) + "§4You removed all warnings from §6" + args[0]);
						this.getConfig().set("Player." + args[0], "");
						this.saveConfig();
						return true;
					}
				}
				else{
				p.sendMessage(String.valueOf(prefix) + "The player " + args[0] +" has no warnings.");
				}
			}
			if(args.length == 2){
				String name = args[0];
				// The second argument is the number of the warning to remove; anything that is not
				// an integer ends the command.
				int number = 0;
				try{
					number = Integer.parseInt(args[1]);
				}catch(NumberFormatException e){
				p.sendMessage(String.valueOf(prefix) + "§4Error! Please choose a number.");
				return true;
				}
				if(getConfig().getBoolean("Config.Ignore." + name)){
					p.sendMessage(String.valueOf(prefix) + "§4This player is ignored by the warn System!");
					return true;
				}
				else{
					try{
	        		// pl is null for a name with no online match; the first pl.getName() then
	        		// throws and the catch repeats the same edits by raw name, without messaging
	        		// the target.
	        		Player pl = Bukkit.getPlayer(name);
	        		if(getConfig().contains("Player." + name + ".reason")){
	        			int warns = getConfig().getInt("Player."+ name + ".warn");
	        			// Removing warning k copies each later reason down by one, then deletes
	        			// reason.N and lowers the count. Example: 4 warns and /unwarn <name> 2
	        			// copies 3 to 2 and 4 to 3, removes reason.4 and leaves 3. A number at or
	        			// above the count skips the copying, so the last reason is the one
	        			// removed.
	        			for(int i = number + 1; i < warns + 1; i++){
	        				getConfig().set("Player." + pl.getName() + ".reason." + (i - 1), getConfig().getString("Player." + pl.getName() + ".reason." + i));
	        				this.saveConfig();
	        			}
	        			getConfig().set("Player."+ name + ".reason." + warns, null);
	        			getConfig().set("Player." + pl.getName() + ".warn", getConfig().getInt("Player."+ name + ".warn") - 1);
	        			// At 0 the section is replaced by an empty string, as in the one-argument
	        			// form, and the name is removed from joined.
	        			if(getConfig().getInt("Player."+ name + ".warn") == 0){
	        				getConfig().set("Player." + pl.getName(), "");
	        				this.joined.remove(pl.getName());
	        			}
	        			this.saveConfig();
	        			pl.sendMessage(String.valueOf(prefix) + "§4Warning§6 " + " " + number + " " + " §4was removed!");
	        			p.sendMessage(String.valueOf(prefix) + "§4You've removed warning §6" + " " + number + " §4from §6" + " " + pl.getName());
	        			}
	        		} catch(NullPointerException e){
	        			if(getConfig().contains("Player." + name + ".reason")){
	        				int warns = getConfig().getInt("Player."+ name + ".warn");
		        			for(int i = number + 1; i < warns + 1; i++){
		        				getConfig().set("Player." + name + ".reason." + (i - 1), getConfig().getString("Player." + name + ".reason." + i));
		        				this.saveConfig();
		        			}
		        			getConfig().set("Player."+ name + ".reason." + warns, null);
		        			getConfig().set("Player." + name + ".warn", getConfig().getInt("Player."+ name + ".warn") - 1);
		        			if(getConfig().getInt("Player."+ name + ".warn") == 0){
		        				getConfig().set("Player." + name, "");
		        			}
		        			this.saveConfig();
		        			p.sendMessage(String.valueOf(prefix) + "§4You've removed warning §6" + " " + number + " §4from §6" + " " + name);	
	        			}
	        		}
	        	}
			}
			}
			else
				p.sendMessage(String.valueOf(prefix) + noPerms);
		}
		if(cmd.getName().equalsIgnoreCase("setwarn")){
			if(p.hasPermission("warn.setwarn")){
				if(args.length == 0){
					p.sendMessage(String.valueOf(prefix) + "§4You have to choose a player and the amount!");
					return false;
				}
				else{
					if(args.length == 1){
						p.sendMessage(String.valueOf(prefix) + "§4You have to choose the amount!");
						return false;
					}
						else{
							if(args.length == 2){
							try{
								Integer.parseInt(args[1]);
							}catch(NumberFormatException e){
								p.sendMessage(String.valueOf(prefix) + "§4Error! Please choose a number.");
								return true;
							}
							// 0 is accepted; only negative amounts are refused.
							if(Integer.parseInt(args[1]) < 0){
								p.sendMessage(String.valueOf(prefix) + "The amount must be positive!");
								return true;
							}
							else{
								try{
								// For an offline or unknown name ziel is null and ziel.isOnline
								// throws after the ignore check, so the catch checks the ignore
								// flag again and edits by the raw name.
								Player ziel = this.getServer().getPlayer(args[0]);
								if(getConfig().getBoolean("Config.Ignore." + args[0])){
									p.sendMessage(String.valueOf(prefix) + "§4This player is ignored by the warn System!");
									return true;
								}
								else{
									if(ziel.isOnline()){
										int warns = getConfig().getInt("Player." + ziel.getName() + ".warn");
										// Lowering the count deletes reasons above the new amount;
										// for example going from 4 to 2 removes reason.3 and
										// reason.4. Raising the count skips this loop.
										for(int i = (Integer.parseInt(args[1]) + 1); i < warns + 1; i++ ){
											getConfig().set("Player." + ziel.getName() + ".reason."+ i, null);
										}
											// Indices above the old count up to the new amount are
											// filled with the placeholder text. For example, going
											// from 2 to 4 writes reason.3 and reason.4.
											for(int i = warns + 1; i < (Integer.parseInt(args[1]) + 1); i++ ){
												getConfig().set("Player." + ziel.getName() + ".reason." + i, "added by /setwarn");
											}
										// No Config.Commands entry is run for the new count,
										// unlike /warn.
										getConfig().set("Player." + ziel.getName() + ".warn", Integer.parseInt(args[1]));
										p.sendMessage(String.valueOf(prefix) + "§4You set the warns of §6"+ ziel.getName() + " §4to §6" + args[1]);
										ziel.sendMessage(String.valueOf(prefix) + "§4Your warns were set to §6" + args[1]);
										this.saveConfig();
										this.reloadConfig();
										return true;
									}
								}
								}catch(Exception e){
									if(getConfig().getBoolean("Config.Ignore." + args[0])){
										p.sendMessage(String.valueOf(prefix) + "§4This player is ignored by the warn System!");
										return true;
									}
									else{
										int warns = getConfig().getInt("Player." + args[0] + ".warn");
										for(int i = (Integer.parseInt(args[1]) + 1); i < warns + 1; i++ ){
											getConfig().set("Player." + args[0] + ".reason."+ i, null);
										}
										for(int i = warns + 1; i < (Integer.parseInt(args[1]) + 1); i++ ){
											getConfig().set("Player." + args[0] + ".reason." + i, "added by /setwarn");
										}
										
										getConfig().set("Player." + args[0] + ".warn", Integer.parseInt(args[1]));
										p.sendMessage(String.valueOf(prefix) + "§4You set the warns of §6"+ args[0] + " §4to §6" + args[1]);
										this.saveConfig();
										this.reloadConfig();
										return true;
									}
								}
								}
							}
						}
					}
				}
			else{
				p.sendMessage(String.valueOf(prefix) + noPerms);
			}
		}
		// Each call toggles the flag; an unset name reads as false, so the first call sets it to
		// true, and the name is stored exactly as typed.
		if (cmd.getName().equalsIgnoreCase("ignorewarn")){
			if(p.hasPermission("warn.ignore")){
				if(args.length == 0){
					p.sendMessage(String.valueOf(prefix) + "§4You have to choose a player!");
					return false;
				}
				if(args.length == 1){
					if(!getConfig().getBoolean("Config.Ignore." + args[0])){
						getConfig().set("Config.Ignore." + args[0], true);
						saveConfig();
						p.sendMessage(String.valueOf(prefix) + "§4The Player §6" + args[0] + " §4is now ignored by the system!");
					}
					else{
						getConfig().set("Config.Ignore." + args[0], false);
						saveConfig();
						p.sendMessage(String.valueOf(prefix) + "§4The Player §6" + args[0] + " §4wont be ignored by the system!");
					}
				}
			}
			else{
				p.sendMessage(String.valueOf(prefix) + noPerms);
			}
		}
			
		// Console senders run freeze and burn through consoleExecute, while zombies and meteorite
		// call execute for both kinds of sender. A player without the matching permission gets no
		// message and falls through to the final return true.
		if (cmd.getName().equalsIgnoreCase("punish")) {
		      if (args.length == 0) {
		        p.sendMessage(String.valueOf(pprefix) + 
		          "§2/punish freeze <player> <time>§r -> freeze the <player> for <time> minutes");
		        p.sendMessage(String.valueOf(pprefix) + 
		          "§2/punish burn <player> <time>§r -> let the <player> burn for <time> seconds");
		        p.sendMessage(String.valueOf(pprefix) + 
		          "§2/punish zombies <player> <amount>§r -> spawns <amount> baby zombies which will attack <player>");
		        p.sendMessage(String.valueOf(pprefix) + 
		          "§2/punish meteorite <player>§r -> a rock will fall from the sky and will SET the health of the player to 1");
		        return true;
		      }
		      if (args[0].equalsIgnoreCase("freeze")) {
		        if (p == null) {
		          Freeze f = new Freeze(cmd, args, p, cp, this);
		          return f.consoleExecute();
		        }
		        if (p.hasPermission("punish.freeze")) {
		          Freeze f = new Freeze(cmd, args, p, cp, this);
		          return f.execute();
		        } }
		      if (args[0].equalsIgnoreCase("burn")) {
		        if (p == null) {
		          Burn b = new Burn(cmd, args, p, cp, this);
		          return b.consoleExecute();
		        }
		        if (p.hasPermission("punish.burn")) {
		          Burn b = new Burn(cmd, args, p, cp, this);
		          return b.execute();
		        } }
		      if (args[0].equalsIgnoreCase("zombies")) {
		        if (p == null) {
		          Zombies z = new Zombies(cmd, args, p, cp, this);
		          return z.execute();
		        }
		        if (p.hasPermission("punish.zombies")) {
		          Zombies z = new Zombies(cmd, args, p, cp, this);
		          return z.execute();
		        } 
		        }
		      if (args[0].equalsIgnoreCase("meteorite")) {
		        if (p == null) {
		          Meteorite m = new Meteorite(cmd, args, p, cp, this);
		          return m.execute();
		        }
		        if (p.hasPermission("punish.metorite")) {
		          Meteorite m = new Meteorite(cmd, args, p, cp, this);
		          return m.execute();
		        } 
		        }
		      }

		// Unhandled arguments and failed permission checks that send no message of their own end
		// here.
		return true;
	}	
	
	/**
	 * Runs the command keyed by the target's current warn count, if that entry exists. The built
	 * line is first echoed to the warner, then dispatched as the console. Any exception is only
	 * printed, and the warning already saved stays in place.
	 */
	public void ausfuehren(Player p, Player ziel){
		if(getConfig().contains("Config.Commands." + getConfig().getInt("Player." + ziel.getName() + ".warn"))){
			try{
				String uswcmd = getConfig().getString("Config.Commands." + getConfig().getInt("Player." + ziel.getName() + ".warn"));
				String swcmd[] = uswcmd.split(" ");
				wcmd = "";
				for(int i = 0; i < swcmd.length; i++){
					if(swcmd[i].equalsIgnoreCase("<player>")){
						swcmd[i] = ziel.getName();
					}
					wcmd = wcmd + swcmd[i] + " ";
				}
				p.sendMessage(wcmd);
				Bukkit.dispatchCommand(getServer().getConsoleSender(), wcmd);
				return;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same as ausfuehren, but it takes the target as a raw name; it is used when getPlayer found
	 * no online player.
	 */
	public void offlineAusfuehren(Player p, String ziel){
		if(getConfig().contains("Config.Commands." + getConfig().getInt("Player." + ziel + ".warn"))){
			try{
				String uswcmd = getConfig().getString("Config.Commands." + getConfig().getInt("Player." + ziel + ".warn"));
				String swcmd[] = uswcmd.split(" ");
				wcmd = "";
				for(int i = 0; i < swcmd.length; i++){
					if(swcmd[i].equalsIgnoreCase("<player>")){
						swcmd[i] = ziel;
					}
					wcmd = wcmd + swcmd[i] + " ";
				}
				p.sendMessage(wcmd);
				Bukkit.dispatchCommand(getServer().getConsoleSender(), wcmd);
				return;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
}
