// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;

public class InventoryCloseEvent extends StandInEvent {
	/**
	 * Bukkit's constructor takes an InventoryView, not a player.
	 */
	public InventoryCloseEvent(Player player) { super(player, null); }
}
