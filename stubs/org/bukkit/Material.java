// Stand-in for the Bukkit server API: the materials used here; GRASS is the flat world's ground.
package org.bukkit;

public enum Material {
	AIR, GRASS, COAL_BLOCK, DIAMOND_SWORD, SKULL_ITEM
}
