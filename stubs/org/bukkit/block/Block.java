// Stand-in for Bukkit's Block; a spawner keeps its mob type.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.entity.EntityType;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	EntityType spawnedType = EntityType.PIG;
	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	/**
	 * Returns a spawner snapshot for every block type, where Bukkit's state matches the type.
	 */
	public CreatureSpawner getState() { return new CreatureSpawner(this); }
}
