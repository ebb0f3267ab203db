// Stand-in for the Bukkit server API: what an entity holds.
package org.bukkit.inventory;

import org.bukkit.entity.Entity;

public class EntityEquipment {
	private final Entity owner;
	private ItemStack itemInHand;
	private float itemInHandDropChance = 1;

	public EntityEquipment(Entity owner) {
		this.owner = owner;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
		System.out.println(owner.getName() + " holds " + item.getType());
	}

	public void setItemInHandDropChance(float chance) {
		itemInHandDropChance = chance;
		// Throws when nothing is held yet; Bukkit sets the chance regardless.
		System.out.println(owner.getName() + " drops " + itemInHand.getType() + " with chance " + chance);
	}
}
