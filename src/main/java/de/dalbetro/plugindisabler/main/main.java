/*
 * Plugin entry point: on enable it registers the command executor under both command names and
 * registers the click listener. It also holds the static prefix, message strings and menu title
 * that the command and listener read.
 */
package de.dalbetro.plugindisabler.main;

import de.dalbetro.plugindisabler.commands.PluginDisabler_Commands;
import de.dalbetro.plugindisabler.events.PluginDisabler_Events;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{

	public void onEnable() {
		/*
		 * Register
		 */
		registerCommands();
		registerEvents();
	}
	
	public void onDisable() {
		
	}
	
	/*
	 * Register Commands
	 */
	public void registerCommands() {
		// Each name gets its own executor instance, which works because the executor class has no
		// fields to share.
		getCommand("pd").setExecutor(new PluginDisabler_Commands());
		getCommand("plugindisabler").setExecutor(new PluginDisabler_Commands());
	}
	
	/*
	 * Register Events
	 */
	public void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PluginDisabler_Events(), this);
	}
	
	/*
	 * Strings
	 */
	public static String prefix = "§8[§9PluginDisabler§8]";
	public static String noperm = prefix + " §cDu hast keine Rechte auf diesen Befehl!";
	public static String noplayer = prefix + " §cDu musst ein Spieler sein!";
	/**
	 * The listener identifies the menu by comparing against this title, ignoring case, so both
	 * must keep using this field.
	 */
	public static String InventoryName = "§9PluginDisabler §8× §6Plugins";
	
}
