package me.assist.spawnergui.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.assist.spawnergui.Main;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Database {
	
	private String path;
	private String playerName;
	private File file;
	private FileConfiguration fileConfiguration;
	
	/*
	 * Constructor that accepts player name
	 */
	public Database(Main plugin, String playerName) {
		this.path = plugin.getDataFolder() + File.separator + "players";
		this.playerName = playerName;
	}
	
	/*
	 * Constructor that accepts a file object to a database
	 */
	public Database(File file) {
		this.file = file;
	}
	
	/*
	 * Loads the file and YamlConfiguration object
	 * 
	 * No file given: use the player's file in the players directory
	 */
	public void load() {
		if(file == null)
			file = new File(path, playerName + ".yml");
		// A missing file gives an empty configuration, so a new player starts with no spawners.
		fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}
	
	/*
	 * Returns the player data config
	 * 
	 * Unloaded player database file: load it
	 */
	public FileConfiguration getConfig() {
		if(fileConfiguration == null)
			load();
		return fileConfiguration;
	}
	
	public File getFile() {
		return file;
	}
	
	/*
	 * Saves the player data to file
	 */
	public void save() {
		// The player-name constructor leaves file null until load() builds it, so load first or
		// save(file) would have no target.
		if(file == null || fileConfiguration == null)
			load();
		try {
			getConfig().save(file);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/*
	 * Deletes the players directory
	 */
	public boolean delete() {
		File directory = new File(path);
		if(directory.exists() && directory.isDirectory()) {
			for(File f : directory.listFiles())
				f.delete();
			return directory.delete();
		}
		return false;
	}
	
	/*
	 * Registers a new spawner to the database
	 */
	public static void addSpawner(Main plugin, Player player, Block block) {
		Database database = new Database(plugin, player.getName());
		database.load();
		// Each call appends, so registering the same block twice stores a duplicate entry.
		List<String> spawners = database.getConfig().contains("spawners") ? database.getConfig().getStringList("spawners") : new ArrayList<String>();
		spawners.add(plugin.getLocationUtil().locationToString(block.getLocation()));
		database.getConfig().set("spawners", spawners);
		database.save();
		player.sendMessage(ChatColor.GREEN + "This spawner is now protected by you.");
	}

}
