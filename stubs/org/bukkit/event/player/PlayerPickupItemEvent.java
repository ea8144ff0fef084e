// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event{
	final Item item;
	public PlayerPickupItemEvent(Player player, Item item){
		super(player);
		this.item = item;
	}
	public Player getPlayer(){return (Player) entity;}
	public Item getItem(){return item;}
}
