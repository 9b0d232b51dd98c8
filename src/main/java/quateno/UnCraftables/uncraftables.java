/*
 * Plugin entry point: on enable it registers a default for every recipe toggle, saves them to the
 * config file, and can reset server recipes. It then passes itself to craftingmanager, which adds
 * the enabled recipes.
 */
package quateno.UnCraftables;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class uncraftables extends JavaPlugin {
	/**
	 * Set in onEnable; configGen reads it, so it must be assigned first.
	 */
	static FileConfiguration config;
	@Override
	public void onEnable(){
		config=getConfig();
		// Runs before the recipe setup so that every flag read there has a default.
		configGen();
		if (config.getBoolean("Uncraftables.Reset_Crafting_On_Startup")){
			getServer().resetRecipes();
		}
		craftingmanager cm = new craftingmanager(this);
		cm.SetupCrafting();
		getLogger().info("Uncraftables has been Enabled!");
	};
	@Override
	public void onDisable(){
		getLogger().info("UnCraftables has been disabled. :(");
	};
	public void configGen(){
		config.addDefault("Uncraftables.Grass", true);
		config.addDefault("Uncraftables.CobWeb", true);
		config.addDefault("Uncraftables.Bedrock", false);
		config.addDefault("Uncraftables.StringFromWoolBlock", true);
		config.addDefault("Uncraftables.Ores", true);
		config.addDefault("Uncraftables.DragonEgg", true);
		config.addDefault("Uncraftables.Gunpowder", true);
		config.addDefault("Uncraftables.Mycelium", true);
		config.addDefault("Uncraftables.DoubleSlab.Stone", true);
		config.addDefault("Uncraftables.DoubleSlab.Wood", true);
		config.addDefault("Uncraftables.Sponge", true);
		config.addDefault("Uncraftables.Spawner", true);
		config.addDefault("Uncraftables.Nether_Star", true);
		config.addDefault("Uncraftables.Command_Block", false);
		config.addDefault("Uncraftables.Reset_Crafting_On_Startup", true);
		// With copyDefaults on, saveConfig writes any missing default keys to the file and keeps
		// existing values.
		config.options().copyDefaults(true);
		this.saveConfig();
	};
}
