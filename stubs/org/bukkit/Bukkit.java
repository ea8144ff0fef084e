// Server API stand-in.
package org.bukkit;

public class Bukkit{
	static Server server;
	public static Server getServer(){return server;}
	/**
	 * Returns nothing here, unlike Bukkit, whose broadcastMessage returns the recipient count.
	 */
	public static void broadcastMessage(String text){server.players.values().forEach(p -> p.sendMessage(text));}
}
