// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c'), GRAY('7'), WHITE('f');
	private final char code;
	ChatColor(char code) { this.code = code; }
	@Override public String toString() { return "\u00A7" + code; }
	/**
	 * Strips § and any following character, where Bukkit strips only valid codes.
	 */
	public static String stripColor(String text) { return text.replaceAll("\u00A7.", ""); }
}
