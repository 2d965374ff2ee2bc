// Stand-in base of the Bukkit events in use.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class StandInEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Block block;
	private boolean cancelled;
	protected StandInEvent(Player player, Block block) { this.player = player; this.block = block; }
	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	/**
	 * Every event here can be cancelled, even close and join, unlike Bukkit.
	 */
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	@Override public HandlerList getHandlers() { return handlers; }
}
