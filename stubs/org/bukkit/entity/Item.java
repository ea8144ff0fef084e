// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item{
	final World world;
	ItemStack stack;
	public Item(World world, ItemStack stack){
		this.world = world;
		this.stack = stack;
		// Registers itself here; Bukkit spawns items through World.dropItem.
		world.items.add(this);
	}
	public ItemStack getItemStack(){return stack;}
	public void setItemStack(ItemStack stack){this.stack = stack;}
	public void remove(){world.items.remove(this);}
}
