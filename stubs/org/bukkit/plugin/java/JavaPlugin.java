// Stand-in for Bukkit's JavaPlugin: a plug-in's base.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Server server;
	Configuration config;

	public void init(Server server, Configuration config) {
		this.server = server;
		this.config = config;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public Configuration getConfig() {
		return config;
	}

	public void saveConfig() {
		// A write failure throws UncheckedIOException here; Bukkit logs it instead.
		config.save();
	}
}
