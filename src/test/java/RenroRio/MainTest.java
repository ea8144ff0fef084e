/*
 * JUnit tests that drive the plugin through the stub server: each test starts with the config file
 * deleted and a new Server holding Steve and Alex, then dispatches commands or fires events and
 * checks health, armour, messages, drops and cancellation. The helpers share that server state:
 * member grants the use node and toggles a player on, pickUp drops a stack into the stub world and
 * reports whether pickup was cancelled, and dropped reads back an item the world recorded.
 */
package RenroRio;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MainTest{
	/**
	 * Relative to the working directory; the stub JavaPlugin builds the same path from the plugin
	 * name in plugin.yml.
	 */
	Path config = Paths.get("plugins/RenroRio/config.yml");
	Server server;
	Player steve, alex;
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh list; listeners may
	 * shrink or empty it, and the tests check its size afterwards.
	 */
	List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(GOLD_BOOTS), new ItemStack(GOLD_NUGGET)));

	@Before
	public void start() throws Exception{
		// This must run before new Server(), whose constructor calls onEnable; the first test
		// expects enable to write the default file again.
		Files.deleteIfExists(config);
		server = new Server();
		steve = server.join("Steve");
		alex = server.join("Alex");
	}

	/**
	 * Calling this on a player who is already a member would toggle them off, because the command
	 * flips membership.
	 */
	Player member(Player p){
		p.perms.add("renrorio.use");
		server.dispatch(p, "/renrorio");
		return p;
	}

	String last(Player p){
		return p.messages.get(p.messages.size() - 1);
	}

	/**
	 * The helmet slot starts null, so checking a player who was never toggled would throw; members
	 * expect max health 8, non-members 20.
	 */
	void assertMember(Player p, boolean member){
		assertTrue(p.maxHealth == (member ? 8 : 20) && p.getHealth() == p.maxHealth && p.getInventory().helmet.getType() == (member ? GOLD_HELMET : AIR));
	}

	/**
	 * For example, the heart stack reads "INK_SACK 1 1": type, amount and data byte.
	 */
	String dropped(int i){
		ItemStack stack = server.world.items.get(i).getItemStack();
		return stack.getType() + " " + stack.amount + " " + stack.getData().getData();
	}

	/**
	 * dropItem adds the item to world.items, so a handler that removes it leaves that list empty.
	 */
	boolean pickUp(Player p, ItemStack stack){
		return server.fire(new PlayerPickupItemEvent(p, server.world.dropItem(null, stack))).cancelled;
	}

	@Test
	public void enableSavesConfigWhoseNodeTheCommandAsks() throws Exception{
		assertEquals("RenroRioPerm: renrorio.use\nRenroRioOthersPerm: renrorio.others\n", new String(Files.readAllBytes(config)));
		// The new Server below rereads this file, so membership now needs the node "edited"
		// instead of the default.
		Files.write(config, "RenroRioPerm: edited\n".getBytes());
		server = new Server();
		steve = server.join("Steve");
		steve.perms.add("edited");
		// The mixed-case label still runs the command because dispatch matches command names
		// without regard to case.
		server.dispatch(steve, "/RenroRio");
		assertMember(steve, true);
	}

	@Test
	public void toggleSelf(){
		// Without the node this only produces the refusal message, the first entry in the list
		// checked below.
		server.dispatch(steve, "/renrorio");
		assertMember(member(steve), true);
		server.dispatch(steve, "/renrorio");
		assertMember(steve, false);
		assertEquals(Arrays.asList("§cYou don't have permission to become a renrorio!", "§dYou are now a renrorio!", "§dYou are not a renrorio anymore!"), steve.messages);
	}

	@Test
	public void toggleOthers(){
		alex.perms.add("renrorio.others");
		server.dispatch(alex, "/renrorio Steve");
		assertMember(steve, true);
		server.dispatch(alex, "/renrorio Steve");
		assertMember(steve, false);
		server.dispatch(steve, "/renrorio Alex");
		assertEquals("§cYou cant do this!", last(steve));
		// An unknown name and an extra argument each make onCommand return false, so dispatch
		// sends the usage line with the typed label; these are Alex's messages at indexes 2 and 3.
		server.dispatch(alex, "/renrorio Nobody");
		server.dispatch(alex, "/renrorio Steve Alex");
		assertEquals(Arrays.asList("/renrorio [player]", "/renrorio [player]"), alex.messages.subList(2, 4));
		// The server sender has every permission in this stub, yet with no target name the command
		// is expected to return false.
		assertFalse(server.plugin.onCommand(server, new Command("RenroRio"), "", new String[0]));
	}

	@Test
	public void heartsHealMembersUpToEight(){
		ItemStack heart = new ItemStack(INK_SACK, 1, (short) 1);
		// Member max is 8, so the damage leaves 4; one heart brings it to 6 and the item is
		// expected to be removed.
		member(steve).damage(4);
		assertTrue(pickUp(steve, heart) && steve.getHealth() == 6 && server.world.items.isEmpty());
		steve.setHealth(7);
		// From 7 a heart would give 9, so the heal must stop at the maximum of 8; setHealth throws
		// above the maximum.
		assertTrue(pickUp(steve, heart) && steve.getHealth() == 8);
		assertFalse(pickUp(alex, heart));
	}

	@Test
	public void memberKillDropsNuggetsAndHeart(){
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, steve.getLocation());
		server.fire(new EntityDeathEvent(zombie, drops));
		// Without a killer the drops and the world stay untouched.
		assertTrue(drops.size() == 2 && server.world.items.isEmpty());
		zombie.killer = member(steve);
		server.fire(new EntityDeathEvent(zombie, drops));
		// With a member as killer the original drops are cleared, and one or two nuggets plus one
		// heart go into the world.
		assertTrue(drops.isEmpty() && dropped(0).matches("GOLD_NUGGET [12] 0") && dropped(1).equals("INK_SACK 1 1"));
	}

	@Test
	public void membersTakeNoFallDamageAndHitsLandDirectly(){
		assertFalse(server.fire(new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.FALL, 3)).cancelled);
		assertTrue(server.fire(new EntityDamageEvent(member(steve), EntityDamageEvent.DamageCause.FALL, 3)).cancelled);
		// The event is fired twice in a row, yet health ends at 5 (8 minus 3), so the 3 damage is
		// expected to be applied once and the event left cancelled.
		assertTrue(server.fire(server.fire(new EntityDamageByEntityEvent(steve, 3))).cancelled && steve.getHealth() == 5);
	}

	@Test
	public void memberBreakingFlowerGetsNuggets(){
		Block block = steve.getLocation().getBlock();
		block.setTypeId(1);
		// Type 1 breaks normally, even for a member.
		assertFalse(server.fire(new BlockBreakEvent(block, member(steve))).cancelled);
		block.setTypeId(38);
		// Type 38 is expected to be cancelled, set to 0 and replaced by two or three nuggets.
		assertTrue(server.fire(new BlockBreakEvent(block, steve)).cancelled && block.getTypeId() == 0 && dropped(0).matches("GOLD_NUGGET [23] 0"));
	}

	@Test
	public void deathKeepsOnlyNuggetsAndRespawnGivesArmorBack(){
		server.fire(new PlayerDeathEvent(member(steve), drops));
		// Only the nuggets stay in the death drops, and the armour slots are emptied.
		assertTrue(drops.size() == 1 && drops.get(0).getType() == GOLD_NUGGET && steve.getInventory().boots.getType() == AIR);
		server.fire(new PlayerRespawnEvent(steve));
		assertMember(steve, true);
	}

	@Test
	public void broadcastReachesEveryPlayer(){
		((Main) server.plugin).broadcast("hi");
		assertEquals("hihi", last(steve) + last(alex));
	}
}
