// Stand-in for the Bukkit server API: the potion effect types used here.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, SLOW
}
