// Server API stand-in.
package org.bukkit;

public enum Material{
	AIR(0), INK_SACK(351), GOLD_NUGGET(371), GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317);
	public final int id;
	Material(int id){this.id = id;}
}
