// Stand-in for the Bukkit server API: an online player; an op has every permission, any other player none.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	public boolean hasPermission(String permission) {
		// Any permission gives the op flag; Bukkit checks each permission's own settings and
		// defaults.
		return op;
	}

	public void sendMessage(String message) {
		// Messages go to the console, not to the player's client.
		Bukkit.getServer().getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		log("opens " + inventory.getTitle());
		for (ItemStack item : inventory.getContents()) {
			ItemMeta meta = item.getItemMeta();
			sendMessage(meta.getDisplayName() + " " + String.join(" ", meta.getLore()));
		}
	}

	public void playEffect(Location location, Effect effect, int data) {
		log("sees " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		log("hears " + sound);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		log("gets " + effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
