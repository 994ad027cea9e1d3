// Bukkit API stand-in (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class Sign extends Block {
	private final String[] lines;

	public Sign(String[] lines) {
		// Always SIGN_POST here, where a wall sign in Bukkit has type WALL_SIGN.
		super(Material.SIGN_POST);
		this.lines = lines;
	}

	public String getLine(int index) { return lines[index]; }
}
