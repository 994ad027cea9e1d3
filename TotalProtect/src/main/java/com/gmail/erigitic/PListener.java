/*
 * Cancels a non-operator's block click when the clicked block's material matches any name in the
 * config's blockList, and otherwise leaves the event's earlier cancel state unchanged.
 */
package com.gmail.erigitic;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PListener implements Listener {
	public static TotalProtect plugin;
	Material matName;
	
	public PListener(final TotalProtect plugin1) {
        plugin = plugin1;
    }
	
	
	public static Material getName(int id) {
	    return Material.getMaterial(id);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
	    Player player = event.getPlayer();
	    final List<String> blockList = plugin.getConfig().getStringList("blockList");
	    // Kept so that non-matching entries restore whatever state earlier listeners set instead
	    // of uncancelling the event.
	    final boolean cancelled = event.isCancelled();
	    for(String b: blockList){
	    	try{
		    	// A name that Material.getMaterial cannot resolve gives null, which never equals
		    	// the block type; e.g. with STONE and GRASS, clicking stone cancels on the first
		    	// entry.
		    	if (!player.isOp() && event.getClickedBlock().getType().equals(Material.getMaterial(b))) {
		            event.setCancelled(true);
		            // Stops later non-matching entries from resetting the cancel just made.
		            break;
		        }else{
		        	event.setCancelled(cancelled);
		        }
	    	// no clicked block (e.g. clicking air)
	    	}catch(NullPointerException e){}
	    }
	}

}
