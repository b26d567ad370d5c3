// Stand-in for a Bukkit server: loads the jars in plugins/, then runs console lines from standard input.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer implements PluginManager {

	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.pluginManager = this;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		server.start(jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch(Exception e) {
				server.out.println(e);
			}
		}
	}

	public void start(File... files) throws Exception {
		for(File file : files) {
			URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
			plugin.init(description);
			plugins.add(plugin);
			plugin.setEnabled(true);
		}
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].startsWith("/")) {
			command(out::println, words);
		} else if(words[0].matches("op|deop")) {
			player(words[1]).op = words[0].equals("op");
		} else if(words[1].startsWith("/")) {
			command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if(words[1].equals("click")) {
			click(player(words[0]), Integer.parseInt(words[2]));
		}
	}

	private StandInPlayer player(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for(JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label.toLowerCase());
			if(plugin.isEnabled() && command != null) {
				command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: /" + label);
	}

	private void click(StandInPlayer player, int slot) throws Exception {
		Inventory inventory = player.open;
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		for(Listener listener : new ArrayList<>(listeners.keySet())) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		if(!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
		printSlot(inventory, slot);
	}

	private void printSlot(Inventory inventory, int slot) {
		ItemStack item = inventory.getItem(slot);
		out.println(slot + ": " + (item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		listeners.values().removeIf(owner -> owner == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	private final class StandInPlayer implements Player {

		private final String name;
		private boolean op;
		private Inventory open;

		StandInPlayer(String name) {
			this.name = name;
		}

		public boolean hasPermission(String permission) {
			// Every permission check returns op status, unlike Bukkit, where declared permission
			// defaults and granted attachments decide.
			return op;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public InventoryView openInventory(Inventory inventory) {
			open = inventory;
			out.println(name + " opens " + inventory.getName());
			for(int slot = 0; slot < inventory.getSize(); slot++) {
				printSlot(inventory, slot);
			}
			// Returns null, unlike Bukkit, which returns the view of the opened inventory.
			return null;
		}

		public void closeInventory() {
			if(open != null) {
				out.println(name + " closes " + open.getName());
				open = null;
			}
		}
	}
}
