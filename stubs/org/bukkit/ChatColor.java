// Stand-in for Bukkit's ChatColor: colour codes.
package org.bukkit;

public class ChatColor {
	public static final String DARK_RED = "\u00a74", LIGHT_PURPLE = "\u00a7d";
}
