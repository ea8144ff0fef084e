// Server API stand-in.
package org.bukkit.entity;

public enum EntityType{
	PLAYER, ZOMBIE, SKELETON, CREEPER, SPIDER, CAVE_SPIDER
}
