// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event{
	final DamageCause cause;
	final double damage;
	public EntityDamageEvent(LivingEntity entity, DamageCause cause, double damage){
		super(entity);
		this.cause = cause;
		this.damage = damage;
	}
	public EntityType getEntityType(){return entity.type;}
	public LivingEntity getEntity(){return entity;}
	public DamageCause getCause(){return cause;}
	public double getDamage(){return damage;}
	/**
	 * Only two causes exist here; Bukkit's DamageCause has many.
	 */
	public enum DamageCause{FALL, ENTITY_ATTACK}
}
