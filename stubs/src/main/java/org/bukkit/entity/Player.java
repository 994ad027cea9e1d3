// Bukkit API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private String displayName;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
		this.displayName = name;
	}

	public String getName() { return name; }

	public boolean isOp() { return op; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	/**
	 * Printed to standard output here; Bukkit sends the message to the player's client.
	 */
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

	public String toString() { return "Player{name=" + name + "}"; }
}
