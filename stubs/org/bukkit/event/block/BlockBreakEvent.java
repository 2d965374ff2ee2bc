// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.StandInEvent;

public class BlockBreakEvent extends StandInEvent {
	public BlockBreakEvent(Block block, Player player) { super(player, block); }
}
