// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	/**
	 * Amount and damage are ignored here, unlike Bukkit, which stores both.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this(type);
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return new Meta(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new Meta(meta);
		return true;
	}

	private static final class Meta implements ItemMeta {

		private String displayName;
		private List<String> lore;

		Meta(ItemMeta from) {
			if(from != null) {
				displayName = from.getDisplayName();
				lore = from.getLore();
			}
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public List<String> getLore() {
			return lore;
		}

		public void setLore(List<String> lore) {
			this.lore = lore;
		}
	}
}
