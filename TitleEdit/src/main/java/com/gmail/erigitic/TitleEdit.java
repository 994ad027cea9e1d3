/*
 * Plugin entry point: on enable it creates the data directory and the player-title file, writes
 * config defaults and registers the join/quit and sign listeners. Player commands list the
 * configured titles, remove a title or set one, building the display name as "[title]name" with
 * colour codes translated.
 */
package com.gmail.erigitic;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TitleEdit extends JavaPlugin {
	
	double version = 1.0;
	
	public static File configFile;
	public static FileConfiguration config;
	
	public static String mainDirectory = "TitleEdit/";
	
	/**
	 * Both listeners are built during field initialisation, before onEnable runs, and keep this
	 * plugin instance.
	 */
	private final PlayerListener playerListener = new PlayerListener(this);
	private final TitleSign titleSListener = new TitleSign(this);
	
	String defaultTitle;
	
	ChatColor blue = ChatColor.BLUE;
	ChatColor black = ChatColor.BLACK;
	ChatColor red = ChatColor.RED;
	ChatColor white = ChatColor.WHITE;
	
	public void onEnable(){
		new File(mainDirectory).mkdir();
		if(!PlayerListener.PTitles.exists()){
			try {
				PlayerListener.PTitles.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		// Files.Load writes defaults through this separate YamlConfiguration, while commands read
		// getConfig(), which loads config.yml from the same data folder.
		configFile = new File(getDataFolder() + File.separator + "config.yml");
		config = new YamlConfiguration();
		
		Files.Load();
		
	    getLogger().info("TitleEdit Version " + version + " Enabled.");
	    PluginManager pm = getServer().getPluginManager(); 
	    pm.registerEvents(playerListener, this);
	    pm.registerEvents(titleSListener, this);
	  
	    
	}
	public void onDisable(){
		getLogger().info("TitleEdit Version " + version + " Disabled.");
		
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		
		List<String> titles = this.getConfig().getStringList("titles");
		defaultTitle = getConfig().getString("defaultTitle");

		
			// The loop over online players matters only where another player is targeted by name;
			// the branches acting on the sender break on the first pass.
			for(Player p: Bukkit.getOnlinePlayers()){	
				
				if(cmd.getName().equalsIgnoreCase("titles")){
					player.sendMessage(String.valueOf(titles));
					player.sendMessage(player + player.getDisplayName());
					break;
				}
				else if(cmd.getName().equalsIgnoreCase("removetitle") && args.length == 0){
					player.setDisplayName(player.getName());
					player.sendMessage(blue + "Title removed.");
					break;
				}
				else if(args.length >= 2){
					for(String t : titles){
						if(cmd.getName().equalsIgnoreCase("set") && args[0].equalsIgnoreCase(p.getName()) && args[1].equalsIgnoreCase(t)){
							final String newTitle = t.replaceAll("(&([a-f0-9]))", "\u00A7$2");
							p.sendMessage(blue +"Title changed to " + newTitle);
							p.setDisplayName("[" + newTitle + white + "]" + white + p.getName() + white);
							return true;
						}
					}

				}
				else if(args.length == 1){
					for(String t : titles){
						if(cmd.getName().equalsIgnoreCase("set") && args[0].equalsIgnoreCase(t)){
							String newTitle = t.replaceAll("(&([a-f0-9]))", "\u00A7$2");
							player.sendMessage(blue +"Title changed to " + newTitle);
							player.setDisplayName("[" + newTitle + white + "]" + white + player.getName() + white);
							break;
						}

					}
					if(cmd.getName().equalsIgnoreCase("removetitle")){
						if(args[0].equalsIgnoreCase(p.getName())){
							p.setDisplayName(p.getName());
							p.sendMessage(blue + "Title removed.");
						}
						continue;
											
					}
					break;
					
				}
			}
			return true;
	}
}
