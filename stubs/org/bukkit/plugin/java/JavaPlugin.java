// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public String name;
	Config config;
	public Logger getLogger(){return Logger.getLogger(name);}
	public Config getConfig(){
		if(config == null) config = new Config(Paths.get("plugins", name, "config.yml"));
		return config;
	}
	public void saveConfig(){getConfig().save();}
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){return false;}
	public static class Config{
		final Path file;
		final Yaml yaml = new Yaml();
		final Map<String, Object> defaults = yaml.load(getClass().getResourceAsStream("/config.yml"));
		Map<String, Object> values = new LinkedHashMap<>();
		Config(Path file){
			this.file = file;
			try{
				if(Files.exists(file)) values = yaml.load(new String(Files.readAllBytes(file)));
			}catch(IOException e){throw new RuntimeException(e);}
		}
		public Config options(){return this;}
		public void copyDefaults(boolean copy){if(copy) defaults.forEach(values::putIfAbsent);}
		/**
		 * Keys are flat here, so dotted paths never reach nested sections as in Bukkit.
		 */
		public String getString(String key){return Objects.toString(values.getOrDefault(key, defaults.get(key)), null);}
		void save(){
			try{
				Files.createDirectories(file.getParent());
				// Failures throw here; Bukkit's saveConfig logs them instead.
				Files.write(file, yaml.dumpAsMap(values).getBytes());
			}catch(IOException e){throw new RuntimeException(e);}
		}
	}
}
