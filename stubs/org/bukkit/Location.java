// Server API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location{
	public final World world;
	/**
	 * Each Location owns one fixed Block, unlike Bukkit, which looks blocks up in the world.
	 */
	final Block block = new Block(this);
	public Location(World world){this.world = world;}
	public Block getBlock(){return block;}
}
