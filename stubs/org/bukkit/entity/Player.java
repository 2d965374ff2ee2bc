// Stand-in for Bukkit's Player; it prints what the player is told, hears and sees.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer {
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public boolean sneaking;
	public Inventory inventory;
	public Player(String name) { this.name = name; }
	@Override public String getName() { return name; }
	/**
	 * Exact nodes only; Bukkit adds default and operator permissions.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public boolean isSneaking() { return sneaking; }
	/**
	 * Null here; Bukkit returns the player's position.
	 */
	public Location getLocation() { return null; }
	public void sendMessage(String message) { System.out.println(name + ": " + ChatColor.stripColor(message)); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
	public void openInventory(Inventory inventory) { this.inventory = inventory; System.out.println(name + " sees " + inventory); }
}
