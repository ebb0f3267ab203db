// Stand-in for the Bukkit server API: a flat world, solid below GROUND, holding entities and the blocks set in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Zombie;

public class World {
	public static final int GROUND = 64;
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks, x, y, z);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return add(type.getConstructor(Location.class).newInstance(location));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * The data byte is ignored in this stub, unlike Bukkit, where it sets the block's data.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		return add(new FallingBlock(location, material));
	}

	/** ZOMBIE is the only creature type here. */
	public Entity spawnCreature(Location location, CreatureType type) {
		return add(new Zombie(location));
	}

	private <T extends Entity> T add(T entity) {
		entities.add(entity);
		System.out.println(entity.getName() + " spawned at " + entity.getLocation());
		return entity;
	}

	/**
	 * Only prints, unlike Bukkit, where the explosion damages entities and, with breakBlocks,
	 * destroys blocks.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		System.out.println("Explosion of power " + power + " at " + new Location(this, x, y, z));
		return true;
	}

	void tick() {
		for (Entity entity : new ArrayList<Entity>(entities)) {
			if (entity instanceof FallingBlock) {
				((FallingBlock) entity).fall();
			}
		}
	}
}
