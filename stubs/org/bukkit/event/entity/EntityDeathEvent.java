// Server API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends Event{
	final List<ItemStack> drops;
	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops){
		super(entity);
		this.drops = drops;
	}
	public EntityType getEntityType(){return entity.type;}
	public LivingEntity getEntity(){return entity;}
	public List<ItemStack> getDrops(){return drops;}
}
