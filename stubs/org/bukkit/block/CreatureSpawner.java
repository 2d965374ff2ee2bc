// Stand-in for Bukkit's CreatureSpawner, a copy of a spawner's state.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner {
	private final Block block;
	private EntityType type;
	CreatureSpawner(Block block) { this.block = block; type = block.spawnedType; }
	public Block getBlock() { return block; }
	public EntityType getSpawnedType() { return type; }
	public void setSpawnedType(EntityType type) { this.type = type; }
	/**
	 * Always writes back, ignoring force and the block type, which Bukkit checks.
	 */
	public void update(boolean force) { block.spawnedType = type; }
}
