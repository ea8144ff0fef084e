// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity{
	public final EntityType type;
	final Location location;
	public Player killer;
	public LivingEntity(EntityType type, Location location){
		this.type = type;
		this.location = location;
	}
	public Player getKiller(){return killer;}
	public World getWorld(){return location.world;}
	public Location getLocation(){return location;}
}
