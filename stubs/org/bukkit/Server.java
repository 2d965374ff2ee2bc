// Stand-in for a Bukkit server with Vault, an economy and a region plugin: it enables plugin.yml's plugin and plays console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this one class also acts as plugin manager, services manager
 * and region listener.
 */
public class Server implements Listener {
	public final JavaPlugin plugin;
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Set<Block> regions = new HashSet<>();
	private final Economy economy = new Economy();

	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		registerEvents(this, null);
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
	}

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	/**
	 * Always returns the one economy, never null, unlike Bukkit's ServicesManager.
	 */
	public <T> T load(Class<T> service) { return service.cast(economy); }
	public World getWorld(String name) { return worlds.computeIfAbsent(name, World::new); }
	public Player getOfflinePlayer(String name) { return players.computeIfAbsent(name, Player::new); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods count and the plugin argument is ignored, whereas Bukkit also
		// registers non-public handlers.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values())
			for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
				EventHandler annotation = handler.getKey().getAnnotation(EventHandler.class);
				boolean skip = annotation.ignoreCancelled() && event instanceof StandInEvent && ((StandInEvent) event).isCancelled();
				if (annotation.priority() == priority && handler.getKey().getParameterTypes()[0].isInstance(event) && !skip)
					try { handler.getKey().invoke(handler.getValue(), event); } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex); }
			}
	}

	@EventHandler
	public void protectRegion(BlockBreakEvent event) {
		if (regions.contains(event.getBlock()) && !event.getPlayer().hasPermission("region.build")) event.setCancelled(true);
	}

	/**
	 * No Bukkit counterpart: a line is a command word, a player name and, for block commands,
	 * world x y z.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) return;
		Player player = getOfflinePlayer(words[1]);
		Block block = words.length > 5 ? getWorld(words[2]).getBlockAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])) : null;
		switch (words[0]) {
		case "join": callEvent(new PlayerJoinEvent(player)); break;
		case "perm": player.permissions.add(words[2]); break;
		case "sneak": player.sneaking = !player.sneaking; break;
		case "money": economy.balances.put(player.getName(), Double.parseDouble(words[2])); break;
		case "place": block.setType(Material.MOB_SPAWNER); callEvent(new BlockPlaceEvent(block, player)); break;
		case "set": block.setType(Material.valueOf(words[6])); break;
		case "click": callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)); break;
		case "pick":
			for (ItemStack item : player.inventory.getContents())
				if (item != null && ChatColor.stripColor(item.getItemMeta().getDisplayName()).equals(words[2])) callEvent(new InventoryClickEvent(player, item));
			break;
		case "close": callEvent(new InventoryCloseEvent(player)); player.inventory = null; break;
		case "region": regions.add(block);
		}
	}
}
