// Server API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block{
	final Location location;
	int typeId;
	public Block(Location location){this.location = location;}
	public int getTypeId(){return typeId;}
	public void setTypeId(int typeId){this.typeId = typeId;}
	public Location getLocation(){return location;}
	public World getWorld(){return location.world;}
}
