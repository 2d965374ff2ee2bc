// Stand-in for Vault's Economy and an economy plugin.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.OfflinePlayer;

/**
 * Vault's Economy is an interface; here it is a class holding balances.
 */
public class Economy {
	public final Map<String, Double> balances = new HashMap<>();
	public boolean has(OfflinePlayer player, double amount) { return balances.getOrDefault(player.getName(), 0.0) >= amount; }
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		boolean success = has(player, amount);
		if (success) balances.merge(player.getName(), -amount, Double::sum);
		return new EconomyResponse(success);
	}
}
