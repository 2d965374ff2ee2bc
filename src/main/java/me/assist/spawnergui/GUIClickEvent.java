/*
 * Carries a click on a named item in the spawner-type menu. Main's click handler fires it with the
 * clicking player, the spawner stored when that menu opened, and the clicked item, so other
 * listeners can act on the choice.
 */
package me.assist.spawnergui;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class GUIClickEvent extends Event {
	
	/**
	 * Bukkit needs the static getHandlerList as well as getHandlers, both returning this one list,
	 * before listeners can register for this event.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private CreatureSpawner spawner;
	private ItemStack item;
	
	public GUIClickEvent(Player player, CreatureSpawner spawner, ItemStack item) {
		this.player = player;
		this.spawner = spawner;
		this.item = item;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public CreatureSpawner getSpawner() {
		return spawner;
	}
	
	public ItemStack getItem() {
		return item;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
