// Bukkit API stand-in (see README).
package org.bukkit;

public enum ChatColor {
	BLACK('0'), GOLD('6'), BLUE('9'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) { this.code = code; }

	/**
	 * Only lowercase codes are removed and null throws here; Bukkit's stripColor ignores case and
	 * returns null for null.
	 */
	public static String stripColor(String text) { return text.replaceAll("\u00A7[0-9a-fk-or]", ""); }

	public String toString() { return "\u00A7" + code; }
}
