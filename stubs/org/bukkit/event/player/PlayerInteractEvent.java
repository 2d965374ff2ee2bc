// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends StandInEvent {
	private final Action action;
	/**
	 * Bukkit's constructor also takes the item and the clicked BlockFace.
	 */
	public PlayerInteractEvent(Player player, Action action, Block block) { super(player, block); this.action = action; }
	public Action getAction() { return action; }
	public Block getClickedBlock() { return getBlock(); }
}
