// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends StandInEvent {
	private final ItemStack item;
	public InventoryClickEvent(Player player, ItemStack item) { super(player, null); this.item = item; }
	/**
	 * Bukkit returns a HumanEntity here, not a Player.
	 */
	public Player getWhoClicked() { return getPlayer(); }
	public ItemStack getCurrentItem() { return item; }
}
