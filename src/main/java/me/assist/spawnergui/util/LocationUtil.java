package me.assist.spawnergui.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.assist.spawnergui.Main;
import me.assist.spawnergui.io.Database;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;

public class LocationUtil {
	
	private Main plugin;
	
	public LocationUtil(Main instance) {
		plugin = instance;
	}
	
	/*
	 * Returns the protector of the given location
	 * 
	 * No player has registered the location: return null
	 */
	public OfflinePlayer getProtector(Block block) {
		File directory = new File(plugin.getDataFolder() + File.separator + "players");
		if(!directory.exists() || !directory.isDirectory())
			return null;
		for(File f : directory.listFiles()) {
			// The player is looked up by file name minus ".yml", so file names must equal player
			// names.
			OfflinePlayer player = plugin.getServer().getOfflinePlayer(f.getName().replace(".yml", ""));
			List<Location> spawners = getPlayerSpawners(player);
			// Matching relies on Location.equals. Stored entries hold block coordinates, so
			// "world:10:64:-5" rebuilds to 10.0, 64.0, -5.0 with zero yaw and pitch, as a block
			// location has.
			if(spawners != null && spawners.contains(block.getLocation()))
				return player;
		}
		return null;
	}
	
	/*
	 * Returns whether or not the given block is protected (belongs to a player)
	 */
	public boolean isProtected(final Block block) {
		// Reads every player file on each call.
		if(getProtector(block) != null)
			return true;
		return false;
	}
	
	/*
	 * A list of spawners that a player has registered
	 * 
	 * Player has not registered a spawner yet: return null
	 */
	public List<Location> getPlayerSpawners(OfflinePlayer player) {
		List<Location> spawners = new ArrayList<Location>();
		File file = new File(plugin.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		if(!file.exists() || !file.isFile())
			return null;
		Database database = new Database(file);
		database.load();
		List<String> serialized = database.getConfig().getStringList("spawners");
		for(String value : serialized) {
			Location location = stringToLocation(value);
			if(location == null)
				continue;
			spawners.add(location);
		}
		return spawners;
	}
	
	/*
	 * Converts a string back into Location format
	 */
	public Location stringToLocation(String str) {
		String[] split = str.split(":");
		// Exactly four parts are required. A world name containing ':' gives more, so the entry
		// yields null and getPlayerSpawners skips it.
		if(split.length == 4) {
			World world = Bukkit.getWorld(split[0]);
			double x = Double.parseDouble(split[1]);
			double y = Double.parseDouble(split[2]);
			double z = Double.parseDouble(split[3]);
			return new Location(world, x, y, z);
		}
		return null;
	}
	
	/*
	 * Converts a location into a string
	 * 
	 * world:x:y:z
	 */
	public String locationToString(Location loc) {
		return loc.getWorld().getName() + ":" + loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ();
	}

}
