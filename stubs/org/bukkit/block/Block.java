// Stand-in for the Bukkit server API: one block of the flat world.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Map<List<Integer>, Material> blocks;
	private final List<Integer> position;

	public Block(Map<List<Integer>, Material> blocks, int x, int y, int z) {
		this.blocks = blocks;
		this.position = Arrays.asList(x, y, z);
	}

	public Material getType() {
		Material type = blocks.get(position);
		return type != null ? type : position.get(1) < World.GROUND ? Material.GRASS : Material.AIR;
	}

	/**
	 * Also prints the change, which Bukkit's setType does not.
	 */
	public void setType(Material type) {
		blocks.put(position, type);
		System.out.println("Block at " + position + " is " + type);
	}
}
