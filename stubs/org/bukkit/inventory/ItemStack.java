// Server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack{
	final Material type;
	public int amount;
	final byte data;
	public ItemStack(Material type){this(type, 1);}
	public ItemStack(Material type, int amount){this(type, amount, (short) 0);}
	public ItemStack(Material type, int amount, short data){
		this.type = type;
		this.amount = amount;
		// Only the low byte is kept; Bukkit keeps the full short.
		this.data = (byte) data;
	}
	public Material getType(){return type;}
	public int getTypeId(){return type.id;}
	public void setAmount(int amount){this.amount = amount;}
	public MaterialData getData(){return new MaterialData();}
	public class MaterialData{
		public byte getData(){return data;}
	}
}
