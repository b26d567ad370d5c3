/*
 * Handles the pd and plugindisabler commands by building a 54-slot menu for a player with the
 * plugindisabler.use permission and opening it. The menu has one paper item per installed plugin,
 * whose lore lists the plugin's name, authors, version, description and enabled state, a barrier
 * in the last slot, and filler panes in every slot left empty. The menu title comes from
 * main.InventoryName, which the click listener compares against to recognise this menu. Each
 * paper's display name is the plugin name behind colour codes, which the listener strips to look
 * the plugin up again.
 */
package de.dalbetro.plugindisabler.commands;

import de.dalbetro.plugindisabler.main.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class PluginDisabler_Commands implements CommandExecutor{

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Stays null when the sender is not a player, such as the console, which then only gets
		// the noplayer message.
		Player p = null;
		if(sender instanceof Player) {
			p = (Player) sender;
		}
		// Both names are checked because main registers this executor under each of them.
		if(cmd.getName().equalsIgnoreCase("plugindisabler") || cmd.getName().equalsIgnoreCase("pd")) {
			if(p == null) {
				sender.sendMessage(main.noplayer);
			} else {
				if(p.hasPermission("plugindisabler.use")) {
					
					/*
					 * PluginManager
					 */
					PluginManager pm = Bukkit.getPluginManager();
					
					/*
					 * Inventory
					 */
					Inventory inv = Bukkit.createInventory(null, 54, main.InventoryName);
					
					// addItem puts the papers in the first free slots, in the order the plugin
					// manager returns them.
					for(Plugin plugin : pm.getPlugins()) {
						
						ItemStack stack = new ItemStack(Material.PAPER);
						ItemMeta sMeta = stack.getItemMeta();
						sMeta.setDisplayName("§e§l" + plugin.getName());
						List<String> lore = new ArrayList<String>();
						lore.add("§8§m--------------------------------");
						lore.add("§6Name §8× §7" + plugin.getName());
						// The author list prints as "[a, b]", so removing the brackets leaves "a,
						// b". An empty list prints as "[]" and leaves "", which selects the
						// not-specified line.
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
						if(plugin.isEnabled()) {
							lore.add("§6Status §8× §aaktiviert");
						} else {
							lore.add("§6Status §8× §cdeaktiviert");
						}
						lore.add("§8§m--------------------------------");
						sMeta.setLore(lore);
						stack.setItemMeta(sMeta);
						inv.addItem(stack);
					}
					
					/*
					 * Item's Back
					 */
					ItemStack back = new ItemStack(Material.BARRIER);
					ItemMeta bMeta = back.getItemMeta();
					bMeta.setDisplayName("§8» §4Zurück §8«");
					back.setItemMeta(bMeta);
					// Slot 53 is the last of the 54 slots (0 to 53).
					inv.setItem(53, back);
					
					ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
					ItemMeta placeholderMeta = back.getItemMeta();
					placeholderMeta.setDisplayName("§8» §7Leerer Slot §8«");
					placeholder.setItemMeta(placeholderMeta);
					// This runs after the papers and the barrier are placed, so only slots that
					// are still empty get a pane.
					for(int i = 0; i < inv.getSize(); i++) {
						if(inv.getItem(i) == null) {
							inv.setItem(i, placeholder);
						}
					}
					
					/*
					 * Open Inventory
					 */
					
					p.openInventory(inv);
					
				} else {
					p.sendMessage(main.noperm);
				}
			}
		}
		// Returning true in every branch stops Bukkit from showing the command's usage text.
		return true;
	}

	
	
}
