// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Sizes are not checked, unlike Bukkit, which rejects a size that is not a multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		ItemStack[] items = new ItemStack[size];
		return new Inventory() {
			public String getName() {
				return title;
			}

			public int getSize() {
				return size;
			}

			public ItemStack getItem(int slot) {
				return items[slot];
			}

			public void setItem(int slot, ItemStack item) {
				items[slot] = item;
			}

			public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
				HashMap<Integer, ItemStack> left = new HashMap<>();
				for(int i = 0; i < stacks.length; i++) {
					int slot = Arrays.asList(items).indexOf(null);
					if(slot < 0) {
						left.put(i, stacks[i]);
					} else {
						items[slot] = stacks[i];
					}
				}
				return left;
			}
		};
	}
}
