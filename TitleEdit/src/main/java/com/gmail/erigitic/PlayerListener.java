/*
 * Puts a bracketed title into each player's display name on join. On quit it records the display
 * name under the player's name in a properties file, so the next join restores it. The config's
 * default title is used when no entry exists or the entry equals the bare name.
 */
package com.gmail.erigitic;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	
		
	static File PTitles = new File(TitleEdit.mainDirectory + "PlayerTitles.accounts");
	public static String defaultTitle;
	
	private TitleEdit plugin;
	
	public PlayerListener(TitleEdit plugin) {
      this.plugin = plugin;
      
    }
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		
		defaultTitle = plugin.getConfig().getString("defaultTitle");
		// Turns "&" plus one lowercase hex digit into the section-sign colour code, e.g. "&6Gold"
		// becomes "§6Gold"; "&G" or "&A" stay as typed.
		defaultTitle = defaultTitle.replaceAll("(&([a-f0-9]))", "\u00A7$2");
		
		
		player.setDisplayName(player.getName());
		// A stored value equal to the bare name, as left after a title is removed, counts as no
		// title; each getTitle call rereads the file.
		if(player.getName().equals(TitleSave.getTitle(player, PTitles)) || TitleSave.getTitle(player, PTitles) == null){
			player.sendMessage(player.getDisplayName() + player.getName());
			player.setDisplayName("[" + defaultTitle + ChatColor.WHITE + "]" + ChatColor.WHITE + player.getName());
			player.sendMessage(player.getDisplayName() + player.getName());
			
		}
		else if(TitleSave.getTitle(player, PTitles) != null || !(player.getName().equals(TitleSave.getTitle(player, PTitles)))){
			player.setDisplayName(TitleSave.getTitle(player, PTitles));
		}
	}
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {		
		new File(TitleEdit.mainDirectory).mkdir();	
		if(!PTitles.exists()){
			try {
				PTitles.createNewFile();	
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Player player = event.getPlayer();
		TitleSave.setTitle(player, player.getDisplayName(), PTitles);
	}

}
