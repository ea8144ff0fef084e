/*
 * Turns chosen players into a special mode, tracked by name in the renroRio list, with a maximum
 * health of 8, gold armor and no fall damage. The RenroRio command toggles the mode for the sender
 * or a named player, and each event handler first checks the list. For listed players, picking up
 * one item type heals them, listed hostile mob kills and breaking one block type drop gold
 * nuggets, entity hits are replayed with a sound, respawn gives gold armor back, and death drops
 * only nuggets.
 */
package RenroRio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main  extends JavaPlugin implements Listener {
	
	public void onEnable(){
		getLogger().info("Renrorio enabled (made by exampledev)");
		
		
		// Merges the bundled default config into the loaded one and writes it out, so that the
		// permission keys read in onCommand exist on first run.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable(){
		this.getLogger().info("Renrorio disabled (made by exampledev)");
	}
	
	/**
	 * Holds player names rather than Player objects; the contains checks in onCommand keep a name
	 * from being added twice.
	 */
	public ArrayList<String> renroRio = new ArrayList<String>();
	

	@EventHandler
	public void PickUpHeart(PlayerPickupItemEvent e){
		if(renroRio.contains(e.getPlayer().getName())){
			ItemStack is = e.getItem().getItemStack();
			Item item = e.getItem();
			// Only type id 351 with data value 1 heals, in steps of 2 capped at the max health of
			// 8: health 5 becomes 7, health 7 becomes 8, and at 8 the item is still removed
			// without healing.
			if(is.getTypeId() == 351){
				if(is.getData().getData() == 1){
					e.setCancelled(true);
					// The pickup stays cancelled and the ground item is removed by hand, so the
					// item is used up and never reaches the inventory.
					Double health = e.getPlayer().getHealth();
					
					if(health == 8){
						e.setCancelled(true);
						item.remove();
					}else if(health >= 6){
						e.getPlayer().setHealth(8);
						item.setItemStack(new ItemStack(Material.AIR));
						item.remove();
					}else{
						e.getPlayer().setHealth(health+2);
						item.remove();
					}
					
				}
			}
			
			
	
			
		}
	}
	
	@EventHandler
	public void mobDeath(EntityDeathEvent e){
		// If the mob had no player killer, getKiller returns null and the exception from
		// k.getName() ends up in the empty catch, leaving the normal drops in place.
		try{
			if(e.getEntityType() == EntityType.ZOMBIE || e.getEntityType() == EntityType.SKELETON || e.getEntityType() == EntityType.CREEPER || e.getEntityType() == EntityType.SPIDER || e.getEntityType() == EntityType.CAVE_SPIDER){
				
				Player k =  e.getEntity().getKiller();
				if(!renroRio.contains(k.getName())){return;}
				
				World w = e.getEntity().getWorld();
				Location loc = e.getEntity().getLocation();
				ItemStack is  = new ItemStack(Material.INK_SACK, 1, (short)1);
			
				List<ItemStack> drops = e.getDrops();
				// Clears the normal drops so that only the nuggets and the item below drop for a
				// listed killer.
				drops.clear();
				Double Chance = Math.random();
				ItemStack gold = new ItemStack(Material.GOLD_NUGGET);
				// Math.random() is in [0,1), so one nugget drops about 40% of the time (above 0.6)
				// and two about 60% of the time.
				if(Chance > 0.6){
					gold.setAmount(1);
					w.dropItemNaturally(loc, gold);
				}else{
					gold.setAmount(2);
					w.dropItemNaturally(loc, gold);
				}
				
				
				w.dropItemNaturally(loc, is);
			}else{
				return;
			}
			
			
		}catch(Exception exception){
			
		}
}
	
	
	@EventHandler
	public void EntityDamageEvent(EntityDamageEvent e){
		
		if(e.getEntityType().equals(EntityType.PLAYER)){
			Player p = (Player) e.getEntity();
			if(renroRio.contains(p.getName())){
				
				if(e.getCause().equals(DamageCause.FALL)){
					e.setCancelled(true);
				}
			}
		}
	}
	
	public void broadcast(String text){
		Bukkit.broadcastMessage(text);
	}
	
	@EventHandler
	public void Break(BlockBreakEvent e){
		
		Player p = e.getPlayer();
		if(renroRio.contains(p.getName())){
		// Type id 38 gives two nuggets about 70% of the time (up to 0.7) and three otherwise.
		// Because the break is cancelled, the block is cleared by hand so that it leaves no normal
		// drop.
		if(e.getBlock().getTypeId() == 38){
			e.setCancelled(true);
			Location loc = e.getBlock().getLocation();
			World w = e.getBlock().getWorld();
			Block b = loc.getBlock();
			ItemStack gold = new ItemStack(Material.GOLD_NUGGET,3);
			b.setTypeId(0);
			double Chance = Math.random();
			if(Chance <= 0.7){
				w.playSound(loc, Sound.SKELETON_HURT, 1, 1);
				gold.setAmount(2);
				w.dropItem(loc, gold);
				
			}else{
				w.playSound(loc, Sound.SKELETON_HURT, 1, 1);
				gold.setAmount(3);
				w.dropItem(loc,gold);
			}
		}else{
			return;
		}
		}
	}
	
	
	@EventHandler
	public void Damage(EntityDamageByEntityEvent e){
		if(e.getEntityType().equals(EntityType.PLAYER)){
			Player p = (Player) e.getEntity();
			
			// The isCancelled check skips hits that another handler, such as a plugin or
			// protection, already blocked. A hit that goes through is cancelled and its amount is
			// applied again through p.damage without the attacker as source, with a skeleton hurt
			// sound.
			if(renroRio.contains(p.getName()) && !e.isCancelled()){
				e.setCancelled(true);
				Double Damage = e.getDamage();
				Location loc = p.getLocation();
				p.getWorld().playSound(loc, Sound.SKELETON_HURT, 1, 1);
				p.damage(Damage);

			}
		}else{
			return;
		}
	}
	
	@EventHandler
	public void Respawn(PlayerRespawnEvent e){
		Player p  = e.getPlayer();
		if(renroRio.contains(p.getName())){
			// Gives the full gold armor set back after respawn, because the death handler clears
			// the armor slots.
			p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
			p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
			p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
			p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
		}else{
			return;
		}
	}
	
	
	@EventHandler
	public void DeathEvent(PlayerDeathEvent e){
		if(e.getEntityType().equals(EntityType.PLAYER)){
			HumanEntity p = e.getEntity();
			if(renroRio.contains(p.getName())){
				p.getInventory().setBoots(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				// Removes every drop that is not a gold nugget, so a listed player drops only
				// nuggets on death.
				List<ItemStack> drops = e.getDrops();
				Iterator<ItemStack> iterator = drops.iterator();
				while(iterator.hasNext()){
					ItemStack n = iterator.next();
					if(!n.getType().equals(Material.GOLD_NUGGET)){
						iterator.remove();
					}
				}
				
				
			}else{
				return;
			}
			
		}else{
			return;
		}
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("RenroRio")) {
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(args.length==0){
					// The permission node comes from the config key RenroRioPerm, so server owners
					// can rename it without rebuilding.
					if(sender.hasPermission(getConfig().getString("RenroRioPerm"))){
					
					if(!renroRio.contains(p.getName())){
						renroRio.add(p.getName());
						// Max health is set before health because Bukkit rejects a health value
						// above the current maximum. Reversing these lines on the way back to 20
						// would fail.
						p.setMaxHealth(8);
						p.setHealth(8);
						p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
						p.sendMessage("§dYou are now a renrorio!");
					}else if(renroRio.contains(p.getName())){
						renroRio.remove(p.getName());
						p.getInventory().setBoots(new ItemStack(Material.AIR));
						p.getInventory().setLeggings(new ItemStack(Material.AIR));
						p.getInventory().setChestplate(new ItemStack(Material.AIR));
						p.getInventory().setHelmet(new ItemStack(Material.AIR));
						p.setMaxHealth(20);
						p.setHealth(20);
						p.sendMessage("§dYou are not a renrorio anymore!");
					}
					
					return true;}else{
						sender.sendMessage("§cYou don't have permission to become a renrorio!");
						return true;
					}
				}
				else if(args.length==1){
				
					// getPlayerExact needs an exact online name; if no player matches, the method
					// falls through to return false.
					Player t = Bukkit.getServer().getPlayerExact(args[0]);
					if(t != null){
					
					if(p.hasPermission(getConfig().getString("RenroRioOthersPerm"))){
						
					if(renroRio.contains(t.getName())){
						renroRio.remove(t.getName());
						t.getInventory().setBoots(new ItemStack(Material.AIR));
						t.getInventory().setLeggings(new ItemStack(Material.AIR));
						t.getInventory().setChestplate(new ItemStack(Material.AIR));
						t.getInventory().setHelmet(new ItemStack(Material.AIR));
						t.setMaxHealth(20);
						t.setHealth(20);
						p.sendMessage("§cYou dis-legoManned " + args[0]);
						t.sendMessage("§dYou are not a renrorio anymore!");
						return true;
					}else if(!renroRio.contains(t.getName())){
						renroRio.add(t.getName());
						t.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
						t.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
						t.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
						t.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
						t.setMaxHealth(8);
						t.setHealth(8);
						p.sendMessage("§cYou made a renrorio of " + args[0]);
						t.sendMessage("§dYou are now a renrorio!");
						return true;
					}
					}else{
						p.sendMessage("§cYou cant do this!");
						return true;
					}
			}
			
			
			}
			
		}
			
		}

		// Returning false makes Bukkit show the command's usage. This happens for a sender that is
		// not a player, for two or more arguments, or for an unknown target name.
		return false;
		
	}
	
	

}
