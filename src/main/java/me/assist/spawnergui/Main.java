/*
 * Enables the plugin and runs its spawner-type menu. onEnable writes the default config, looks up
 * the Vault economy and registers EventListener and this class for events. openGUI fills a chest
 * with one named egg per Spawnable and records, by player name, which spawner that menu is for.
 * While that record exists, every click by that player is cancelled, and a click on a named item
 * is passed on as a GUIClickEvent. Closing any inventory drops the record. The other helpers read
 * config switches, prices and permissions afresh on each call.
 */
package me.assist.spawnergui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.assist.spawnergui.util.LocationUtil;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private LocationUtil locationUtil;
	private Economy economy;
	// The spawner that each open GUI is for, by player name
	private Map<String, CreatureSpawner> guis = new HashMap<>();
	
	@Override
	public void onEnable() {
		// Copies the bundled config.yml only when none exists, so a file a server has edited is
		// kept.
		saveDefaultConfig();
		locationUtil = new LocationUtil(this);
		// Null when Vault or an economy plugin is missing
		economy = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new EventListener(this), this);
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public LocationUtil getLocationUtil() {
		return locationUtil;
	}
	
	public Economy getEconomy() {
		return economy;
	}
	
	public Set<String> getOpenGUIs() {
		return guis.keySet();
	}
	
	public boolean usingPersonalSpawners() {
		return getConfig().getBoolean("PersonalSpawners.Enabled");
	}
	
	public boolean usingEconomy() {
		// Economy features need both a loaded provider and the config switch. With no provider the
		// switch is ignored.
		return economy != null && getConfig().getBoolean("Economy.Enabled");
	}
	
	public double getPrice(Spawnable spawnable) {
		// The key uses the display name, e.g. Economy.Prices.CaveSpider for CAVE_SPIDER, and a
		// price missing from the config reads as 0.
		return getConfig().getDouble("Economy.Prices." + spawnable.getName());
	}
	
	public boolean noAccess(Player player, Spawnable spawnable) {
		// True when the player holds neither the wildcard node nor the node with the lower-cased
		// display name, e.g. spawnergui.type.cavespider for CAVE_SPIDER.
		return !player.hasPermission("spawnergui.type.*") && !player.hasPermission("spawnergui.type." + spawnable.getName().toLowerCase());
	}
	
	/*
	 * Returns whether the other plugins let the player break the block at the location
	 */
	public boolean canOpenAtLoc(Player player, Location location) {
		BlockBreakEvent event = new BlockBreakEvent(location.getBlock(), player);
		getServer().getPluginManager().callEvent(event);
		// The event is only a probe: it is fired to listeners and its cancelled flag is read back,
		// and this code never breaks the block itself.
		return !event.isCancelled();
	}
	
	public void openGUI(CreatureSpawner spawner, Player player) {
		Spawnable[] types = Spawnable.values();
		// Rounds the slot count up to whole rows of 9. The 9 types give (9+8)/9*9 = 9, and a tenth
		// type would give 18.
		Inventory inventory = Bukkit.createInventory(null, (types.length + 8) / 9 * 9, "Spawner Type");
		for(int i = 0; i < types.length; i++) {
			ItemStack item = new ItemStack(Material.MONSTER_EGG);
			ItemMeta meta = item.getItemMeta();
			// The green display name is what marks an egg as a choice. The click handler forwards
			// only items with a display name, and listeners read the type from it.
			meta.setDisplayName(ChatColor.GREEN + types[i].getName());
			item.setItemMeta(meta);
			inventory.setItem(i, item);
		}
		player.openInventory(inventory);
		// Stored after openInventory because opening can fire a close event for a menu already
		// open, and handleGUIClose would then remove an entry put in first.
		guis.put(player.getName(), spawner);
	}
	
	@EventHandler
	public void handleGUIClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		// The check is by player name, not by which inventory was clicked. While the menu is open,
		// every click that player makes is cancelled, including clicks in their own inventory.
		if(!guis.containsKey(player.getName()))
			return;
		event.setCancelled(true);
		// Empty slots and unnamed items fire nothing. The event carries the spawner that openGUI
		// stored for this player.
		if(item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName())
			getServer().getPluginManager().callEvent(new GUIClickEvent(player, guis.get(player.getName()), item));
	}
	
	@EventHandler
	public void handleGUIClose(InventoryCloseEvent event) {
		// Ends click cancelling for that player. Removing a name that has no entry does nothing.
		guis.remove(event.getPlayer().getName());
	}

}
