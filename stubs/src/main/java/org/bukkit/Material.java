// Bukkit API stand-in (see README).
package org.bukkit;

public enum Material {
	/**
	 * Any other Bukkit material's id or name gives null here.
	 */
	STONE(1), GRASS(2), SIGN_POST(63), WALL_SIGN(68);

	private final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material material : values()) if (material.id == id) return material;
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) if (material.name().equals(name)) return material;
		return null;
	}
}
