/*
 * Lets operators make title signs and lets players take a sign's title by right-clicking it. An
 * op's sign whose first line is "[title]", in any case, gets a gold "[Title]" header and a black
 * second line. Right-clicking a sign with that exact gold header sets the clicker's display name
 * to "[title]name", using the second line stripped of colour.
 */
package com.gmail.erigitic;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class TitleSign implements Listener {  
	
	/**
	 * Both handlers share this field, but each assigns it before reading it.
	 */
	String titleName;
	
	@SuppressWarnings("unused")
	private TitleEdit plugin;
	
	public TitleSign(TitleEdit plugin) {
      this.plugin = plugin;
    }
	
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		Player player = event.getPlayer();
		String line1 = event.getLine(0);
		String line2 = event.getLine(1);
		titleName = line2;
		
		try{
			// A null first line throws here, and the catch rewrites the sign with a red error text
			// instead.
			if(line1.equalsIgnoreCase("[title]") && player.isOp()){
				event.setLine(0, ChatColor.GOLD + "[Title]");
				event.setLine(1, ChatColor.BLACK + titleName);
			}
		}
		catch(NullPointerException e){
			event.setLine(0, ChatColor.RED + "NO SUCH");
			event.setLine(1, ChatColor.RED + "ITEM");
			event.setLine(2, ChatColor.RED + "ID");
			player.sendMessage(ChatColor.RED + "No such item id!");
		}
    }
	@EventHandler
	 public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		// Clicks on air give a null block, and the resulting exception is swallowed below, so such
		// clicks change nothing.
		try{
			if(block.getType() == Material.WALL_SIGN || block.getType() == Material.SIGN_POST){
				if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
					Sign sign = (Sign) block.getState();
					if(sign.getLine(0).equalsIgnoreCase(ChatColor.GOLD + "[Title]")){
						titleName = ChatColor.stripColor(sign.getLine(1));
						if (event.getClickedBlock() != null) {
							if (event.getAction() == Action.RIGHT_CLICK_BLOCK){
								player.setDisplayName("[" + titleName + "]" + player.getName());
								player.sendMessage("Title set to " + titleName + ".");
							}
						}
					}
				}
			}
		}
		catch(NullPointerException e){
			
		}
	}

}
