// Stand-in server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender{
	public final World world = new World();
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Map<String, String>> commands;
	public final JavaPlugin plugin;
	public Server() throws Exception{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();
	}
	public void sendMessage(String text){System.out.println(text);}
	public boolean hasPermission(String node){return true;}
	public Server getPluginManager(){return this;}
	public void registerEvents(Listener listener, JavaPlugin plugin){listeners.add(listener);}
	public Player getPlayerExact(String name){return players.get(name);}
	public Player join(String name){return players.computeIfAbsent(name, n -> new Player(n, new Location(world)));}
	/**
	 * Handlers run in reflection order and still receive events that are already cancelled, unlike
	 * Bukkit, which orders handlers by priority and can skip cancelled events.
	 */
	public <T extends Event> T fire(T event){
		try{
			for(Listener listener : listeners)
				for(Method method : listener.getClass().getMethods())
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		}catch(ReflectiveOperationException e){throw new RuntimeException(e);}
		return event;
	}
	public void dispatch(CommandSender sender, String line){
		String[] words = line.trim().substring(1).split(" +");
		for(String name : commands.keySet())
			if(name.equalsIgnoreCase(words[0]) && !plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage(commands.get(name).get("usage").replace("<command>", words[0]));
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String[] words = in.nextLine().trim().split(" +", 2);
			if(words[0].startsWith("/")) server.dispatch(server, String.join(" ", words));
			else if(words.length > 1 && words[1].startsWith("perm ")) server.join(words[0]).perms.add(words[1].substring(5));
			else if(words.length > 1) server.dispatch(server.join(words[0]), words[1]);
		}
		server.plugin.onDisable();
	}
}
