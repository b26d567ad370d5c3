// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Declares far fewer methods than Bukkit's Inventory.
 */
public interface Inventory {

	String getName();

	int getSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
