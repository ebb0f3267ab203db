// Stand-in for the Bukkit server API: an inventory with a title, holding up to its size.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	private final int size;
	private final String title;
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public Inventory(int size, String title) {
		this.size = size;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<ItemStack> getContents() {
		return contents;
	}

	/**
	 * Overflow is lost; Bukkit returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			if (contents.size() < size) {
				contents.add(item);
			}
		}
	}
}
