// Stand-in for Vault's Permission: groups and their players, in memory.
package net.milkbowl.vault.permission;

import java.util.*;

import org.bukkit.entity.Player;

/**
 * Unlike Vault's abstract class, memberships here live only in memory.
 */
public class Permission {
	String[] groups;
	Set<List<Object>> members = new HashSet<>();

	public Permission(String... groups) {
		this.groups = groups;
	}

	public String[] getGroups() {
		return groups;
	}

	public boolean playerAddGroup(Player player, String group) {
		return members.add(Arrays.asList(player, group));
	}

	public boolean playerInGroup(Player player, String group) {
		return members.contains(Arrays.asList(player, group));
	}
}
