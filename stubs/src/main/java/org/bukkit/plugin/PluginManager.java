// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

/**
 * Declares far fewer methods than Bukkit's PluginManager.
 */
public interface PluginManager {

	Plugin[] getPlugins();

	Plugin getPlugin(String name);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);

	void registerEvents(Listener listener, Plugin plugin);
}
