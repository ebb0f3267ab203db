// Stand-in for the Bukkit server API: the colours used here.
package org.bukkit;

public enum Color {
	RED
}
