/*
 * Listens for clicks in the plugin menu, recognised by its title matching main.InventoryName, and
 * cancels every such click so no item can be moved. For a player with plugindisabler.use, clicking
 * a paper toggles the named plugin and replaces the clicked item with a rebuilt paper showing the
 * new status, and clicking the barrier closes the menu. A player without the permission has the
 * menu closed and is sent a message instead.
 */
package de.dalbetro.plugindisabler.events;

import de.dalbetro.plugindisabler.main.main;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class PluginDisabler_Events implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory() != null) {
			if(e.getInventory().getName().equalsIgnoreCase(main.InventoryName)) {
				// The click is cancelled before the permission check, so a player without rights
				// cannot take items either.
				e.setCancelled(true);
				if(p.hasPermission("plugindisabler.use")) {
					
					PluginManager pm = Bukkit.getPluginManager();
					
					if(e.getCurrentItem() != null) {
						if(e.getCurrentItem().hasItemMeta()) {
							if(e.getCurrentItem().getType() == Material.PAPER) {
								// Stripping the colour codes from a display name such as
								// "§e§lExample" leaves "Example", the plugin name the command
								// wrote, which is used for the lookup.
								String pluginName = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
								Plugin plugin = pm.getPlugin(pluginName);
								// Paper that does not name an installed plugin
								if(plugin == null) {
									return;
								}
								// The lore is rebuilt in the command's format, but its status line
								// is chosen only after the toggle, so it shows the new state.
								ItemStack stack = new ItemStack(Material.PAPER);
								ItemMeta sMeta = stack.getItemMeta();
								sMeta.setDisplayName("§e§l" + plugin.getName());
								List<String> lore = new ArrayList<String>();
								lore.add("§8§m--------------------------------");
								lore.add("§6Name §8× §7" + plugin.getName());
								String developer = plugin.getDescription().getAuthors().toString().replace("[", "").replace("]", "");
								if(developer.equalsIgnoreCase("")) {
									lore.add("§6Developer §8× §cnicht angegeben");
								} else {
									lore.add("§6Developer §8× §7" + developer);
								}
								
								lore.add("§6Version §8× §7" + plugin.getDescription().getVersion());
								String desc = plugin.getDescription().getDescription();
								if(desc == null || desc.isEmpty()) {
									lore.add("§6Beschreibung §8× §cnicht angegeben");
								} else {
									lore.add("§6Beschreibung §8× §7" + plugin.getDescription().getDescription());
								}
								
								// The state is read before toggling: an enabled plugin is disabled
								// and a disabled one is enabled.
								if(pm.getPlugin(pluginName).isEnabled()) {
									pm.disablePlugin(plugin);
									p.sendMessage(main.prefix + " §7Das Plugin §6" + pluginName + " §7wurde §causgeschalten§7!");
									lore.add("§6Status §8× §cdeaktiviert");
								} else {
									pm.enablePlugin(plugin);
									p.sendMessage(main.prefix + " §7Das Plugin §6" + pluginName + " §7wurde §aangeschalten§7!");
									lore.add("§6Status §8× §aaktiviert");
								}
								lore.add("§8§m--------------------------------");
								sMeta.setLore(lore);
								stack.setItemMeta(sMeta);
								// Replacing the clicked slot updates the open menu without
								// reopening it.
								e.setCurrentItem(stack);
							} else if(e.getCurrentItem().getType() == Material.BARRIER) {
								p.closeInventory();
							}
						}
					}
				} else {
					p.closeInventory();
					p.sendMessage(main.prefix + " §7Du kannst hier ohne Rechte nichts anrichten!");
				}
			}
		}
	}

}
