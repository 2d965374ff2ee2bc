// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;

public class PlayerJoinEvent extends StandInEvent {
	/**
	 * Bukkit's constructor also takes the join message.
	 */
	public PlayerJoinEvent(Player player) { super(player, null); }
}
