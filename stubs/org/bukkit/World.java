// Server API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World{
	public final List<Item> items = new ArrayList<>();
	/**
	 * The location is ignored here, unlike Bukkit, which spawns the item at it.
	 */
	public Item dropItem(Location at, ItemStack stack){return new Item(this, stack);}
	public Item dropItemNaturally(Location at, ItemStack stack){return dropItem(at, stack);}
	public void playSound(Location at, Sound sound, float volume, float pitch){System.out.println("sound: " + sound);}
}
