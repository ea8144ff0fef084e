// Server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements HumanEntity, CommandSender{
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	public double health = 20, maxHealth = 20;
	public final Set<String> perms = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public Player(String name, Location location){
		super(EntityType.PLAYER, location);
		this.name = name;
	}
	public String getName(){return name;}
	public PlayerInventory getInventory(){return inventory;}
	public double getHealth(){return health;}
	public void setHealth(double health){
		// Negative values are accepted here, unlike Bukkit, which also throws for health below 0.
		if(health > maxHealth) throw new IllegalArgumentException();
		this.health = health;
	}
	public void setMaxHealth(double maxHealth){
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}
	public void damage(double amount){health = Math.max(0, health - amount);}
	public void sendMessage(String text){
		messages.add(text);
		System.out.println(name + ": " + text);
	}
	public boolean hasPermission(String node){return perms.contains(node);}
}
