// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;
	public static World getWorld(String name) { return server.getWorld(name); }
	/**
	 * Owner is ignored, and there is no multiple-of-nine size check as in Bukkit.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
