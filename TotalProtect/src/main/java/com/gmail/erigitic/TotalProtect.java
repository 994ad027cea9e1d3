/*
 * Plugin entry point: enabling sets the shared config file path and an empty YAML configuration,
 * writes defaults when that file is missing, and registers the interact listener.
 */
package com.gmail.erigitic;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TotalProtect extends JavaPlugin {
	/**
	 * Built during field initialization, which stores this plugin in the listener's static field.
	 */
	private final PListener plListener = new PListener(this);
	public static File configFile;
	public static FileConfiguration config;

	public void onEnable() {
		getLogger().info("Total Protect Version 1.0.0 Enabled." );
		
		// Must be set before Config.Load reads it.
		configFile = new File(getDataFolder() + File.separator + "config.yml");
        config = new YamlConfiguration();
        Config.Load();
		
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(plListener, this);
	}

	public void onDisable() {
		getLogger().info("Total Protect Version 1.0.0 Disabled.");
	}	
}
