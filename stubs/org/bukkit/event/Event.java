// Server API stand-in.
package org.bukkit.event;

import org.bukkit.entity.LivingEntity;

public class Event{
	protected final LivingEntity entity;
	public boolean cancelled;
	public Event(LivingEntity entity){this.entity = entity;}
	/**
	 * Any event can be cancelled here; in Bukkit only Cancellable events can.
	 */
	public boolean isCancelled(){return cancelled;}
	public void setCancelled(boolean cancelled){this.cancelled = cancelled;}
}
