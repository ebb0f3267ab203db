// Stand-in for the Bukkit server API: the creature types used here.
package org.bukkit.entity;

public enum CreatureType {
	ZOMBIE
}
