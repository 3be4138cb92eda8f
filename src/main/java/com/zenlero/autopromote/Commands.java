/*
 * Handles four commands that only players may use. These work on the shared list of
 * "group;password" entries: aplist shows every entry, ap adds the player to each existing group
 * whose password matches, aprem deletes an entry by password, and apadd stores a new entry if
 * Vault knows the group. Any change to the list is written to the "promotions" key and saved right
 * away. Reply texts come from "strings.*" config keys and start with Vars.tag.
 */
package com.zenlero.autopromote;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Commands implements CommandExecutor {
	Plugin plugin;
	
	public Commands(Plugin plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// Only a Player can be passed to Vault's playerAddGroup, so other senders stop here.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You need to be a player to use AutoPromote commands!");
			return true;
		}
		Player player = (Player) sender;
		if(args.length == 0 && cmd.getName().equalsIgnoreCase("aplist")) {
			player.sendMessage(Vars.tag+"List of possible passwords and groups:");
			for(String string: AutoPromote.list) {
				// For example, the entry "vip;abc" is shown as "Group: vip - Password: abc".
				string = "Group: "+string.split(";")[0]+" - Password: "+string.split(";")[1];
				player.sendMessage(Vars.list + string);
			}
			return true;
		}
		if(args.length == 1) {
			if(cmd.getName().equalsIgnoreCase("ap")) {
				boolean success = false;
				// The loop never breaks, so one password can grant several groups when several
				// entries share it.
				for(String string: AutoPromote.list) {
					if(string.split(";")[1].equals(args[0])){
						// A group that Vault no longer lists is skipped. If no other entry
						// matches, the player gets the incorrect-password message.
						if(groupExists(string.split(";")[0])) {
							addToGroup(player, string.split(";")[0]);
							player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_correct"));
							success = true;
						}
					}
				}
				if(!success) {
					player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_incorrect"));
				}
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("aprem")) {
				if(passwordExists(args[0])) {
					removeEntryByPassword(args[0]);
					// The changed list must be set back into the config before saving, or the file
					// would keep the old entries.
					AutoPromote.cfg.set("promotions", AutoPromote.list);
					plugin.saveConfig();
					player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_removed"));
				} else {
					player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_didnotexist"));
				}
				return true;
			}
		}
		if(args.length == 2 && cmd.getName().equalsIgnoreCase("apadd")) {
			// Returns with no reply to the player.
			if(args[0].contains(";") || args[1].contains(";")) {
				//Do not allow a ';' (causes error when splitting in method)
				return true;
			}
			if(groupExists(args[0])) {
				AutoPromote.list.add(args[0]+";"+args[1]);
				AutoPromote.cfg.set("promotions", AutoPromote.list);
				plugin.saveConfig();
				player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_added"));
			} else {
				player.sendMessage(Vars.tag + AutoPromote.cfg.getString("strings.message_nogroup"));
			}
			return true;
		}
		// A return value of false makes Bukkit show the command's usage text, for example when the
		// argument count is wrong.
		return false;
	}
	
	private boolean groupExists(String group) {
		// The name must match one of Vault's group names exactly, including case.
		for(String string: AutoPromote.vlt.getGroups()) {
			if(string.equals(group)) {
				return true;
			}
		}
		return false;
	}
	
	private void addToGroup(Player player, String group) {
		AutoPromote.vlt.playerAddGroup(player, group);
	}
	
	private boolean passwordExists(String password) {
		for(String string: AutoPromote.list) {
			if(string.split(";")[1].equals(password)) {
				return true;
			}
		}
		return false;
	}
	
	private void removeEntryByPassword(String password) {
		// "false" marks that nothing matched. An entry in the group;password form contains ';', so
		// it can never equal this value.
		String toRemove = "false";
		// If several entries share the password, toRemove ends up as the last one, so each call
		// removes only that entry.
		for(String string: AutoPromote.list) {
			if(string.split(";")[1].equals(password)) {
				toRemove = string;
			}
		}
		if(!toRemove.equals("false")){
			AutoPromote.list.remove(toRemove);
		}
	}

}
