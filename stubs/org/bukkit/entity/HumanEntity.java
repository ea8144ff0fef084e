// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity{
	String getName();
	PlayerInventory getInventory();
}
