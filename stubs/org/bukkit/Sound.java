// Stand-in for the Bukkit server API: the sounds used here.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_GROWL, GHAST_SCREAM
}
