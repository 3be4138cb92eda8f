/*
 * Lets players join permission groups by typing a password. Vault's permission service, the plugin
 * config, the logger and the list of "group;password" entries are kept in static fields, which
 * Commands reads and changes. onEnable must find a Vault provider first, or the plugin disables
 * itself. It then sends four commands to Commands and loads the list from the "promotions" config
 * key. The config is saved on enable and on disable.
 */
package com.zenlero.autopromote;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.Configuration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoPromote extends JavaPlugin implements Listener{
	
    /**
     * Stays null until setupPermissions finds a registered provider. Commands uses it to look up
     * groups and add players to them.
     */
    public static Permission vlt = null;
    public static Configuration cfg;
    public static Logger log;
    /**
     * Holds one "group;password" string per entry. Commands edits this list and copies it back
     * into cfg before each save.
     */
    public static List<String> list = new ArrayList<String>();
    
    @Override
    public void onDisable() {
    	saveConfig();
    }
    
    @Override
    public void onEnable() {
    	log = getLogger();
        getServer().getPluginManager().registerEvents(this, this);
        // Without a Vault provider it returns before any command is registered, so Commands never
        // runs while vlt is null.
        if (!setupPermissions()) {
        	getServer().getPluginManager().disablePlugin(this);
        	return;
        }
        
        getCommand("apadd").setExecutor(new Commands(this));
        getCommand("aplist").setExecutor(new Commands(this));
        getCommand("aprem").setExecutor(new Commands(this));
        getCommand("ap").setExecutor(new Commands(this));
        
        cfg = getConfig();
        // Replaces the empty starting list with the stored one, so both classes work on the same
        // List object.
        list = cfg.getStringList("promotions");
        cfg.options().copyDefaults();
        saveConfig();
    }
 
    private boolean setupPermissions()
    {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
        if (permissionProvider != null) {
            vlt = permissionProvider.getProvider();
        }
        return (vlt != null);
    }
    
    public void save(){
    	saveConfig();
    }
}
