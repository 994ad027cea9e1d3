// Bukkit API stand-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, String name) {
		this.server = server;
		this.dataFolder = new File("plugins", name);
		this.logger = new Logger(name, null) {
			public void info(String message) { System.out.println("[" + name + "] " + message); }
		};
	}

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public Logger getLogger() { return logger; }

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			// Unlike Bukkit, no defaults are read from a config.yml inside the plug-in.
			config.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
