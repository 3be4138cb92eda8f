/*
 * Colored chat prefixes: tag starts every plugin message, and list starts each line of the aplist
 * output.
 */
package com.zenlero.autopromote;

import org.bukkit.ChatColor;

public class Vars {
	public static String tag = ChatColor.DARK_RED + "[AutoPromote] "+ChatColor.LIGHT_PURPLE;
	public static String list = ChatColor.DARK_RED + "- "+ChatColor.LIGHT_PURPLE;
}
