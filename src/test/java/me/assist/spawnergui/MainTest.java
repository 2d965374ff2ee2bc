/*
 * Drives the plugin through console-style lines (perm, sneak, money, click, pick, close) on a
 * Server built in a fresh temporary folder for each test. The tests then check whether the menu is
 * open, the spawner's mob type, economy balances and per-player data files. Every test starts with
 * bob's spawner at world 1 2 3, which the CLICK line right-clicks.
 */
package me.assist.spawnergui;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import me.assist.spawnergui.io.Database;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Main plugin;
	private static final String CLICK = "click bob world 1 2 3";
	
	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		// Server enables the class named as main in plugin.yml, so this cast holds only while that
		// class is Main.
		plugin = (Main) server.plugin;
		// Placing the spawner also records it in bob's data, which personalSpawners checks.
		run("place bob world 1 2 3");
	}
	
	private void run(String... lines) {
		for(String line : lines)
			server.run(line);
	}
	
	private boolean open(String player) {
		return plugin.getOpenGUIs().contains(player);
	}
	
	private EntityType type() {
		return Bukkit.getWorld("world").getBlockAt(1, 2, 3).getState().getSpawnedType();
	}
	
	private double balance() {
		// Unboxing throws NullPointerException if bob has no balance entry, so tests call this
		// only after a money line.
		return plugin.getEconomy().balances.get("bob");
	}
	
	private YamlConfiguration data(String player) {
		// Per-player data lives at players/<name>.yml under the plugin folder. A missing file
		// loads as an empty configuration.
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "players/" + player + ".yml"));
	}
	
	@Test
	public void openGUI() {
		assertTrue(new File(folder.getRoot(), "plugins/SpawnerGUI/config.yml").isFile());
		run(CLICK);
		assertFalse(open("bob"));
		// With spawnergui.open but sneaking, the click still opens nothing. After the second sneak
		// toggles it off, the menu opens, so by default sneaking blocks opening.
		run("perm bob spawnergui.open", "sneak bob", CLICK);
		assertFalse(open("bob"));
		run("sneak bob", CLICK);
		assertTrue(open("bob"));
		run("close bob");
		// The in-memory config is changed directly, with no save or reload. From here the menu
		// opens only while sneaking.
		plugin.getConfig().set("Settings.SneakToOpen", true);
		run(CLICK);
		assertFalse(open("bob"));
		run("sneak bob", CLICK);
		assertTrue(open("bob"));
	}
	
	@Test
	public void changeType() {
		// This pick fails for lack of spawnergui.type.cow and leaves the default PIG. Once the
		// node is granted, the same pick gives COW.
		run("perm bob spawnergui.open", CLICK, "pick bob Cow");
		assertEquals(PIG, type());
		run("perm bob spawnergui.type.cow", "pick bob Cow");
		assertEquals(COW, type());
		// Once the block is STONE, even the wildcard pick changes nothing, so a menu whose block
		// is no longer a spawner has no effect.
		run("set bob world 1 2 3 STONE", "perm bob spawnergui.type.*", "pick bob Sheep");
		assertEquals(COW, type());
	}
	
	@Test
	public void economyCharges() {
		// With 50 the Zombie pick fails and both type and balance stay, so the Zombie price is
		// above 50.
		run("perm bob spawnergui.open", "perm bob spawnergui.type.*", "money bob 50", CLICK, "pick bob Zombie");
		assertEquals(PIG, type());
		assertEquals(50, balance(), 0);
		// From 250, two Zombie picks leave 150. Together with the failed pick at 50, this means
		// the price is 100 and re-picking the type the spawner already has is not charged.
		run("money bob 250", "pick bob Zombie", "pick bob Zombie");
		assertEquals(ZOMBIE, type());
		assertEquals(150, balance(), 0);
		// The bypass node makes the Skeleton pick free, so the balance stays 150.
		run("perm bob spawnergui.eco.bypass.skeleton", "pick bob Skeleton");
		assertEquals(SKELETON, type());
		assertEquals(150, balance(), 0);
	}
	
	@Test
	public void personalSpawners() {
		// bob's placement in start stored the location as world:x:y:z.
		assertEquals(Arrays.asList("world:1:2:3"), data("bob").getStringList("spawners"));
		// While personal spawners are on, ann cannot open bob's spawner, and her own placement in
		// world nether leaves no spawners entry for her.
		run("perm ann spawnergui.open", "click ann world 1 2 3", "place ann nether 1 2 3");
		assertFalse(open("ann"));
		assertFalse(data("ann").contains("spawners"));
		// With the feature off, the same click opens the menu for ann.
		plugin.getConfig().set("PersonalSpawners.Enabled", false);
		run("click ann world 1 2 3");
		assertTrue(open("ann"));
	}
	
	@Test
	public void regionRefuses() {
		// The region makes the probe BlockBreakEvent cancelled, so the menu stays shut until bob
		// holds region.build.
		run("perm bob spawnergui.open", "region bob world 1 2 3", CLICK);
		assertFalse(open("bob"));
		run("perm bob region.build", CLICK);
		assertTrue(open("bob"));
	}
	
	@Test
	public void joinWritesTime() {
		long before = System.currentTimeMillis();
		run("join bob");
		// lastJoin is read as a double and compared with the millisecond time taken before the
		// join.
		assertTrue(data("bob").getDouble("lastJoin") >= before);
	}
	
	@Test
	public void deleteRemovesPlayerFiles() {
		// delete returns true, and afterwards no players folder remains at all, not only bob's
		// file.
		assertTrue(new Database(plugin, "bob").delete());
		assertFalse(new File(plugin.getDataFolder(), "players").exists());
	}

}
