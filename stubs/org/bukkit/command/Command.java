// Stand-in for Bukkit's PluginCommand: a command of plugin.yml.
package org.bukkit.command;

public class Command {
	String name, usage;
	CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String[] args) {
		if (!executor.onCommand(sender, this, name, args)) {
			// Unlike Bukkit, <command> in usage is not replaced.
			sender.sendMessage(usage);
		}
	}
}
