/*
 * Reads the plugin's configuration and, for each enabled boolean key under Uncraftables, builds a
 * shaped or shapeless recipe and registers it with the server, logging one line per recipe. Each
 * key is checked on its own, and the Ores key adds two recipes. The plugin instance handed to the
 * constructor is kept in a static field, so SetupCrafting works only after a constructor call and
 * uses whichever instance was passed last.
 */
package quateno.UnCraftables;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class craftingmanager {
	/**
	 * Static, so it is shared by every craftingmanager; constructing a new one replaces the plugin
	 * reference for all of them.
	 */
	static uncraftables uc;
	public craftingmanager(uncraftables u){
		uc = u;
	}
	/**
	 * The reset, when enabled, runs before any recipe is added, so the recipes added below are not
	 * removed by it.
	 */
	public void SetupCrafting(){
		FileConfiguration config= uc.getConfig();;
		// If the reset option is on, restores the default recipe set first, so calling this again
		// does not stack duplicate custom recipes.
		if (config.getBoolean("Uncraftables.Reset_Crafting_On_Startup")){
			uc.getServer().resetRecipes();
		}
		if (config.getBoolean("Uncraftables.Grass")){ // If enabled, allow grass to be crafted...
			// Shapeless, so the ingredients may sit in any grid slots: one seeds plus one dirt
			// gives one grass block.
			ShapelessRecipe grass = new ShapelessRecipe(new ItemStack(Material.GRASS, 1)); 
	        grass.addIngredient(1, Material.SEEDS);
	        grass.addIngredient(1, Material.DIRT);
	        uc.getServer().addRecipe(grass);
	        uc.getLogger().info("Grass Block crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.CobWeb")){
			ShapedRecipe Web = new ShapedRecipe(new ItemStack(Material.WEB, 1));
	        // Each string is one grid row and spaces are empty slots, so five string laid in an X
	        // shape give one cobweb.
	        Web.shape(new String[] { "W W", " W ", "W W"});
	        Web.setIngredient('W', Material.STRING);
	        uc.getServer().addRecipe(Web);
	        uc.getLogger().info("Cobweb crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Bedrock")){
			ShapedRecipe BEDROCK = new ShapedRecipe(new ItemStack(Material.BEDROCK, 1));
			// Five cobblestone (corners and centre) and four obsidian (edge middles) give one
			// bedrock.
			BEDROCK.shape(new String[] { "COC", "OCO", "COC"});
			BEDROCK.setIngredient('C', Material.COBBLESTONE);
			BEDROCK.setIngredient('O', Material.OBSIDIAN);
			uc.getServer().addRecipe(BEDROCK);
	        uc.getLogger().info("Bedrock crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.StringFromWoolBlock")){
			// The result stack size is 4, so a single wool block yields four string.
			ShapelessRecipe stringfw = new ShapelessRecipe(new ItemStack(Material.STRING, 4)); 
	        stringfw.addIngredient(1, Material.WOOL);
	        uc.getServer().addRecipe(stringfw);
	        uc.getLogger().info("String from wool crafting enabled!");
		};
		// One flag controls both the diamond ore and the redstone ore recipes.
		if (config.getBoolean("Uncraftables.Ores")){
		    ShapelessRecipe diamondo = new ShapelessRecipe(new ItemStack(Material.DIAMOND_ORE, 1)); 
	        diamondo.addIngredient(1, Material.STONE);
	        diamondo.addIngredient(1, Material.DIAMOND);
	        Bukkit.getServer().addRecipe(diamondo);
	        uc.getLogger().info("Diamond ore crafting enabled!");
			ShapedRecipe redo = new ShapedRecipe(new ItemStack(Material.REDSTONE_ORE, 1));
			// Eight redstone surround one stone to give one redstone ore.
			redo.shape(new String[] { "RRR", "RCR", "RRR"});
			redo.setIngredient('R', Material.REDSTONE);
			redo.setIngredient('C', Material.STONE);
			uc.getServer().addRecipe(redo);
	        uc.getLogger().info("Redstone crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.DragonEgg")){
			ShapedRecipe dragon = new ShapedRecipe(new ItemStack(Material.DRAGON_EGG, 1));
	        // The top row is blank, so the recipe uses three eggs and one obsidian in the lower
	        // two rows.
	        dragon.shape(new String[] { "   ", " E ", "EOE"});
	        dragon.setIngredient('E', Material.EGG);
	        dragon.setIngredient('O', Material.OBSIDIAN);
	        uc.getServer().addRecipe(dragon);
	        uc.getLogger().info("Dragon egg crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Gunpowder")){
			ShapelessRecipe gunpowder = new ShapelessRecipe(new ItemStack(Material.SULPHUR,1));
	        gunpowder.addIngredient(1, Material.COAL);
	        gunpowder.addIngredient(1, Material.REDSTONE);
	        uc.getServer().addRecipe(gunpowder);
	        uc.getLogger().info("Gunpowder crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Mycelium")){
			ShapelessRecipe mycelium = new ShapelessRecipe(new ItemStack(Material.MYCEL,1));
	        mycelium.addIngredient(1, Material.DIRT);
	        mycelium.addIngredient(1, Material.BROWN_MUSHROOM);
	        uc.getServer().addRecipe(mycelium);
	        uc.getLogger().info("Mycelium crafting enabled!");
		};
		config.getBoolean("Uncraftables.mossbricks");
		if (config.getBoolean("Uncraftables.DoubleSlab.Stone")){
			// Legacy ids: 43 = stone double slab, 44 = stone slab
			ShapelessRecipe sds = new ShapelessRecipe(new ItemStack(Material.getMaterial(43),1));
	        // Two separate calls each add one slab, so two slabs are needed for one double slab.
	        sds.addIngredient(1, Material.getMaterial(44));
	        sds.addIngredient(1, Material.getMaterial(44));
	        uc.getServer().addRecipe(sds);
	        uc.getLogger().info("Stone double-slab crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.DoubleSlab.Wood")){
			// Legacy ids: 125 = wooden double slab, 126 = wooden slab
			ShapelessRecipe sds = new ShapelessRecipe(new ItemStack(Material.getMaterial(125),1));
	        sds.addIngredient(1, Material.getMaterial(126));
	        sds.addIngredient(1, Material.getMaterial(126));
	        uc.getServer().addRecipe(sds);
	        uc.getLogger().info("Wooden double-slab crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Sponge")){
			ShapedRecipe sponge = new ShapedRecipe(new ItemStack(Material.SPONGE, 1));
			// Eight wool surround one glowstone dust to give one sponge.
			sponge.shape(new String[] { "WWW", "WGW", "WWW"});
			sponge.setIngredient('W', Material.WOOL);
			sponge.setIngredient('G', Material.GLOWSTONE_DUST);
			uc.getServer().addRecipe(sponge);
			uc.getLogger().info("Sponge crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Nether_Star")){
			ShapedRecipe netherstar = new ShapedRecipe(new ItemStack(Material.NETHER_STAR, 1));
			// Diamonds in the four corners, soul sand above and below the centre, netherrack to
			// its left and right, and redstone in the middle.
			netherstar.shape(new String[] { "DSD", "NRN", "DSD"});
			netherstar.setIngredient('D', Material.DIAMOND);
			netherstar.setIngredient('S', Material.SOUL_SAND);
			netherstar.setIngredient('N', Material.NETHERRACK);
			netherstar.setIngredient('R', Material.REDSTONE);
			uc.getServer().addRecipe(netherstar);
			uc.getLogger().info("Nether star crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Spawner")){
			ShapedRecipe spawner = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1));
			// Eight obsidian around one iron ingot give one mob spawner.
			spawner.shape(new String[] { "OOO", "OIO", "OOO"});
			spawner.setIngredient('O', Material.OBSIDIAN);
			spawner.setIngredient('I', Material.IRON_INGOT);
			uc.getServer().addRecipe(spawner);
			uc.getLogger().info("Spawner crafting enabled!");
		};
		if (config.getBoolean("Uncraftables.Command_Block")){
			ShapedRecipe command = new ShapedRecipe(new ItemStack(Material.COMMAND, 1));
			// Crafting tables in the corners, wood on the edges, and iron in the centre give one
			// command block.
			command.shape(new String[] { "CWC", "WIW", "CWC"});
			command.setIngredient('C', Material.WORKBENCH);
			command.setIngredient('I', Material.IRON_INGOT);
			command.setIngredient('W', Material.WOOD);
			uc.getServer().addRecipe(command);
			uc.getLogger().info("Command Block crafting enabled!");
		};
	};
}
