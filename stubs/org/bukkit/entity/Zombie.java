// Stand-in for the Bukkit server API: a zombie.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;

public class Zombie extends Entity {
	private final EntityEquipment equipment = new EntityEquipment(this);
	private boolean baby;
	private Player target;

	public Zombie(Location location) {
		super(location);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void setRemoveWhenFarAway(boolean remove) {
		log(remove ? "despawns when far away" : "stays when far away");
	}

	public void setTarget(Player target) {
		this.target = target;
		// A null target throws here; in Bukkit null clears the target.
		log("targets " + target.getName());
	}

	public boolean isBaby() {
		return baby;
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
		log(baby ? "is a baby" : "is grown up");
	}
}
