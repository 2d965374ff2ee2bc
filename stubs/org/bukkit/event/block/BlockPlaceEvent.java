// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;

public class BlockPlaceEvent extends StandInEvent {
	/**
	 * Bukkit's constructor also takes the replaced state, the block placed against, the item and
	 * canBuild.
	 */
	public BlockPlaceEvent(Block block, Player player) { super(player, block); }
}
