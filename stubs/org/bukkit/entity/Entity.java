// Stand-in for the Bukkit server API: an entity of the flat world; each change prints one line on the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int count;
	private final int id = ++count;
	protected Location location;
	protected boolean dead;
	private double health = 20;
	private int fireTicks;

	public Entity(Location location) {
		this.location = location;
	}

	protected void log(String change) {
		System.out.println(getName() + " " + change);
	}

	public String getName() {
		return getClass().getSimpleName() + "#" + id;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isDead() {
		return dead;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills. */
	public void setHealth(double health) {
		// Health below zero is stored and counts as dead; Bukkit throws IllegalArgumentException
		// for health below 0 or above the maximum.
		this.health = health;
		dead = health <= 0;
		log(dead ? "died" : "has health " + health);
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		log("has " + ticks + " fire ticks");
	}

	public void teleport(Location to) {
		location = to;
		log("is at " + to);
	}

	public void teleport(Entity to) {
		teleport(to.getLocation());
	}
}
