// Stand-in for the Bukkit API (see the README).
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
