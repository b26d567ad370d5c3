// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

	private final Map<String, Object> yml;

	/**
	 * Nothing is validated here, unlike Bukkit, which throws InvalidDescriptionException when
	 * name, main or version is missing.
	 */
	public PluginDescriptionFile(InputStream stream) {
		yml = new Yaml().load(stream);
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getDescription() {
		return (String) yml.get("description");
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if(yml.get("author") != null) {
			authors.add((String) yml.get("author"));
		}
		if(yml.get("authors") != null) {
			authors.addAll((List<String>) yml.get("authors"));
		}
		return authors;
	}

	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.getOrDefault("commands", Collections.emptyMap());
	}
}
