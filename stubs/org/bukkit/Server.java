// Stand-in for the Bukkit server: runs stdin's lines as commands, "/..." as a player's. Args: the groups.
package org.bukkit;

import java.io.*;
import java.util.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.*;
import org.bukkit.configuration.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	File pluginsFolder;
	Permission permission;
	Map<String, Command> commands = new HashMap<>();

	public Server(File pluginsFolder, String... groups) {
		this.pluginsFolder = pluginsFolder;
		permission = new Permission(groups);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args);
		JavaPlugin plugin = server.enable();
		Player player = System.out::println;
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> server
				.dispatchCommand(line.startsWith("/") ? player : (CommandSender) System.out::println, line.replaceFirst("^/", "")));
		plugin.onDisable();
	}

	public JavaPlugin enable() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new Configuration(new File(pluginsFolder, description.get("name") + "/config.yml")));
		plugin.onEnable();
		return plugin;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	/**
	 * Empty here, so listeners never get events; Bukkit registers their handlers.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
	}

	public void disablePlugin(Plugin plugin) {
		// Bukkit would call onDisable; this only clears every command.
		commands.clear();
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Any service but Permission throws ClassCastException here; Bukkit returns null when
		// nothing is registered.
		return new RegisteredServiceProvider<>(service.cast(permission));
	}
}
