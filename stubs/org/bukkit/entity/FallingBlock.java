// Stand-in for the Bukkit server API: a falling block; it drops one block a tick until it reaches the ground,
// where it is dead and leaves a block of its material.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;

	public FallingBlock(Location location, Material material) {
		super(location);
		this.material = material;
	}

	public void fall() {
		if (dead) {
			return;
		}
		Location below = new Location(getWorld(), location.getX(), location.getY() - 1, location.getZ());
		if (below.getBlock().getType() == Material.AIR) {
			location = below;
		} else {
			dead = true;
			location.getBlock().setType(material);
		}
	}
}
