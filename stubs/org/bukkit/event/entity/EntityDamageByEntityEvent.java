// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDamageByEntityEvent extends EntityDamageEvent{
	/**
	 * Cause is fixed and no damager is kept, unlike Bukkit.
	 */
	public EntityDamageByEntityEvent(LivingEntity entity, double damage){super(entity, DamageCause.ENTITY_ATTACK, damage);}
}
