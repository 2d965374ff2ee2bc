/*
 * Handles the player events behind a spawner-type GUI in a Bukkit plugin. Right-clicking a spawner
 * runs permission and protection checks, then opens the GUI. A click in that GUI, arriving as a
 * GUIClickEvent, can change the spawner's type, charging the player through Vault when the economy
 * is enabled. Depending on config, a spawner is registered to a player through Database when it is
 * first opened, first changed or placed. Every handler reads settings through the shared Main
 * instance, and a join records the player's join time.
 */
package me.assist.spawnergui;

import me.assist.spawnergui.io.Database;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventListener implements Listener {
    
    /**
     * Shared plugin instance, used for config, economy, protection lookups and the set of open
     * GUIs.
     */
    private Main plugin;
    
    public EventListener(Main instance) {
        plugin = instance;
    }
    
    /**
     * HIGHEST priority with ignoreCancelled means this runs after lower-priority handlers and
     * skips clicks they already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void handleInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Block block = event.getClickedBlock();
            Player player = event.getPlayer();
            
            if (block == null || block.getType() != Material.MOB_SPAWNER)
                return;
            if (!player.hasPermission("spawnergui.open")) {
                player.sendMessage(ChatColor.RED + "You don't have permission to do this!");
                return;
            }
            if (this.plugin.getLocationUtil().isProtected(block) && this.plugin.getLocationUtil().getProtector(block) != player 
                    && this.plugin.usingPersonalSpawners()) {
                player.sendMessage(ChatColor.RED + "This spawner is protected by someone else!");
                return;
            }
            if (this.plugin.getOpenGUIs().contains(player.getName())) {
                player.sendMessage(ChatColor.RED + "How did you even manage to do this?");
                return;
            }
            if (!this.plugin.canOpenAtLoc(player, block.getLocation())) {
                player.sendMessage(ChatColor.RED + "That spawner is protected and cannot be edited by you.");
                return;
            }
            // Cancelling happens before the sneak check, so the vanilla interaction is suppressed
            // even when the sneak setting keeps the GUI from opening.
            event.setCancelled(true);
            CreatureSpawner spawner = (CreatureSpawner) block.getState();
            // With SneakToOpen true only a sneaking click opens the GUI. With it false only a
            // standing click does.
            if (plugin.getConfig().getBoolean("Settings.SneakToOpen")) {
                if (!player.isSneaking()) {
                    return;
                }
                plugin.openGUI(spawner, player);
            } else {
                if (player.isSneaking()) {
                    return;
                }
                plugin.openGUI(spawner, player);
            }
            // This is reached only after the GUI was opened, so FirstOpen protection registers the
            // clicking player only for an unprotected spawner in an allowed world.
            if (this.canAdd(block) && plugin.getConfig().getBoolean("PersonalSpawners.ProtectWhen.FirstOpen") && !this.plugin.getLocationUtil().isProtected(block)) {
                Database.addSpawner(plugin, player, block);
            }
        }
    }
    
    @EventHandler
    public void handleClick(GUIClickEvent event) {
        Player player = event.getPlayer();
        CreatureSpawner spawner = event.getSpawner();
        Block block = spawner.getBlock();
        
        // The spawner state may be stale if the block was broken or replaced while the GUI was
        // open.
        if (spawner.getBlock().getType() != Material.MOB_SPAWNER) {
            player.sendMessage(ChatColor.RED + "The spawner block is no longer valid! (" + ChatColor.GRAY + 
                    spawner.getBlock().getType().name().toLowerCase() + ChatColor.RED + ")");
            return;
        }
        // The item's display name is lowercased and stripped of colour codes, then compared with
        // each Spawnable name. The first match is handled and returns. If nothing matches, the
        // click does nothing.
        String clicked = ChatColor.stripColor(event.getItem().getItemMeta().getDisplayName().toLowerCase());
        // This can be null for a type with no Spawnable entry, and the message then shows "?".
        Spawnable current = Spawnable.from(spawner.getSpawnedType());
        for (Spawnable e : Spawnable.values()) {
            if (clicked.equalsIgnoreCase(e.getName().toLowerCase())) {
                player.playSound(player.getLocation(), Sound.CLICK, 1f, 1f);
                if (this.plugin.noAccess(player, e)) {
                    player.sendMessage(ChatColor.RED + "You are not allowed to change to that type!");
                    return;
                }
                if (spawner.getSpawnedType() == e.getType()) {
                    player.sendMessage(ChatColor.RED + "The spawner is already that type!");
                    return;
                }
                double price;
                // The wildcard bypass skips pricing entirely. A per-type bypass uses the clicked
                // name, so a clicked "pig" with spawnergui.eco.bypass.pig gives a price of 0 and
                // no charge.
                if (plugin.usingEconomy() && !player.hasPermission("spawnergui.eco.bypass.*")) {
                    price = player.hasPermission("spawnergui.eco.bypass." + clicked) ? 0 : plugin.getPrice(e);
                    // With a price of 100 and a balance of 50, has() fails and the type is left
                    // unchanged. Otherwise the withdrawal must also succeed before anything
                    // changes.
                    if (price > 0) {
                        if (!plugin.getEconomy().has(player, price)) {
                            player.sendMessage(ChatColor.RED + "You need at least " + ChatColor.GRAY + price + ChatColor.RED + " in balance to do this!");
                            return;
                        }
                        EconomyResponse r = plugin.getEconomy().withdrawPlayer(player, price);
                        if (!r.transactionSuccess()) {
                            player.sendMessage(ChatColor.RED + "An error occured while attempting to withdraw balance.");
                            return;
                        }
                        player.sendMessage(ChatColor.GRAY + "Charged " + ChatColor.WHITE + price + ChatColor.GRAY + " of your balance.");
                    }
                }
                spawner.setSpawnedType(e.getType());
                // Passing true forces the new type to be written to the block.
                spawner.update(true);
                player.sendMessage(ChatColor.BLUE + "Spawner type changed from " + ChatColor.GRAY + 
                        (current == null ? "?" : current.getName().toLowerCase()) + ChatColor.BLUE + " to " + ChatColor.GRAY + clicked + ChatColor.BLUE + "!");
                // Registration on FirstChange only happens after the type change has been paid for
                // and applied.
                if (this.canAdd(block) && plugin.getConfig().getBoolean("PersonalSpawners.ProtectWhen.FirstChange")) {
                    if (this.plugin.getLocationUtil().isProtected(block))
                        return;
                    Database.addSpawner(plugin, player, block);
                }
                return;
            }
        }
    }
    
    @EventHandler
    public void handlePlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        
        if (block.getType() != Material.MOB_SPAWNER)
            return;
        // A placed spawner is registered only when personal spawners apply in this world, the
        // SpawnerPlaced setting is on, and it is not already protected.
        if (this.canAdd(block) && plugin.getConfig().getBoolean("PersonalSpawners.ProtectWhen.SpawnerPlaced")) {
            if (this.plugin.getLocationUtil().isProtected(block))
                return;
            Database.addSpawner(plugin, player, block);
        }
    }
    
    @EventHandler
    public void handleJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        
        // Each player's Database is keyed by name. It is loaded before the lastJoin timestamp in
        // epoch milliseconds is set, and then saved.
        Database database = new Database(plugin, player.getName());
        database.load();
        database.getConfig().set("lastJoin", System.currentTimeMillis());
        database.save();
    }
    
    /**
     * True only when personal spawners are enabled and the block's world name is in the
     * PersonalSpawners.Worlds list.
     */
    private boolean canAdd(Block block) {
        if (this.plugin.usingPersonalSpawners() && this.plugin.getConfig().getStringList("PersonalSpawners.Worlds").contains(block.getWorld().getName())) {
            return true;
        }
        return false;
    }
}
