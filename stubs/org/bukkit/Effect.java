// Stand-in for the Bukkit server API: the visual effects used here.
package org.bukkit;

public enum Effect {
	BOW_FIRE, ENDER_SIGNAL
}
