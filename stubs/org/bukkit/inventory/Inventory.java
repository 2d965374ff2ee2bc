// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import org.bukkit.ChatColor;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;
	public Inventory(int size, String title) { this.title = title; contents = new ItemStack[size]; }
	public ItemStack[] getContents() { return contents; }
	public void setItem(int index, ItemStack item) { contents[index] = item; }
	/**
	 * Prints the title and item names, unlike Bukkit.
	 */
	@Override public String toString() {
		StringBuilder text = new StringBuilder(title + ":");
		for (ItemStack item : contents)
			if (item != null) text.append(' ').append(ChatColor.stripColor(item.getItemMeta().getDisplayName()));
		return text.toString();
	}
}
