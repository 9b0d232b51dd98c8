/*
 * JUnit tests that run the plug-in through StandInServer, with a temporary folder as the plugins
 * directory, and check three things: which recipes it registers, what it logs and what config.yml
 * it saves. A handler on the shared "UnCraftables" logger records each log message for the current
 * test. recipes() turns every recipe on the server into one text line, so a whole recipe set can
 * be compared with a single list. savedConfig() reads config.yml back so that its keys and their
 * order can be compared.
 */
package quateno.UnCraftables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

public class uncraftablesTest {
	/**
	 * Expected lines, in registration order, in the format recipes() builds; a shaped entry gives
	 * its rows joined by "/" with spaces kept for empty slots, then key=material pairs sorted by
	 * key.
	 */
	private static final List<String> DEFAULT_RECIPES = Arrays.asList(
			"1 GRASS <- SEEDS DIRT",
			"1 WEB <- W W/ W /W W W=STRING",
			"4 STRING <- WOOL",
			"1 DIAMOND_ORE <- STONE DIAMOND",
			"1 REDSTONE_ORE <- RRR/RCR/RRR C=STONE R=REDSTONE",
			"1 DRAGON_EGG <-    / E /EOE E=EGG O=OBSIDIAN",
			"1 SULPHUR <- COAL REDSTONE",
			"1 MYCEL <- DIRT BROWN_MUSHROOM",
			"1 DOUBLE_STEP <- STEP STEP",
			"1 WOOD_DOUBLE_STEP <- WOOD_STEP WOOD_STEP",
			"1 SPONGE <- WWW/WGW/WWW G=GLOWSTONE_DUST W=WOOL",
			"1 NETHER_STAR <- DSD/NRN/DSD D=DIAMOND N=NETHERRACK R=REDSTONE S=SOUL_SAND",
			"1 MOB_SPAWNER <- OOO/OIO/OOO I=IRON_INGOT O=OBSIDIAN");

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Each test gets a new instance and so an empty recipe list; the constructor also points
	 * Bukkit.getServer() at this server.
	 */
	private final StandInServer server = new StandInServer();
	/**
	 * java.util.logging gives one shared logger per name, so this is the logger the plug-in writes
	 * to when plugin.yml names it UnCraftables.
	 */
	private final Logger logger = Logger.getLogger("UnCraftables");
	private final List<String> log = new ArrayList<>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@Before
	public void listen() {
		logger.addHandler(handler);
	}

	@After
	public void stopListening() {
		// Without this, each earlier test's handler would stay attached to the shared logger and
		// keep collecting messages.
		logger.removeHandler(handler);
	}

	private JavaPlugin start() throws Exception {
		return server.enable(getClass().getClassLoader(), plugins.getRoot());
	}

	private File configFile() {
		// StandInServer.enable gives the plug-in plugins/<name>/ as its data folder, and
		// saveConfig writes config.yml there.
		return new File(plugins.getRoot(), "UnCraftables/config.yml");
	}

	private String savedConfig() throws Exception {
		// SnakeYAML loads mappings as LinkedHashMaps, so toString gives {key=value, ...} in file
		// order and ignores YAML spacing.
		return new Yaml().load(Files.readString(configFile().toPath())).toString();
	}

	/** Each recipe as "amount RESULT <- rows symbol=ingredient..." or "... <- ingredient...". */
	private List<String> recipes() {
		List<String> described = new ArrayList<>();
		server.recipeIterator().forEachRemaining(recipe -> {
			String text = recipe.getResult().getAmount() + " " + recipe.getResult().getType() + " <-";
			if (recipe instanceof ShapedRecipe) {
				ShapedRecipe shaped = (ShapedRecipe) recipe;
				text += " " + String.join("/", shaped.getShape());
				// The TreeMap fixes the key order, because getIngredientMap returns a HashMap;
				// REDSTONE_ORE, for example, gives C=STONE before R=REDSTONE.
				for (Map.Entry<Character, ItemStack> ingredient : new TreeMap<>(shaped.getIngredientMap()).entrySet()) {
					text += " " + ingredient.getKey() + "=" + ingredient.getValue().getType();
				}
			} else {
				for (ItemStack ingredient : ((ShapelessRecipe) recipe).getIngredientList()) {
					// A repeated ingredient appears once for each unit; DOUBLE_STEP, for example,
					// lists STEP twice.
					text += " " + ingredient.getType();
				}
			}
			described.add(text);
		});
		return described;
	}

	@Test
	public void loadsMainClassFromPluginYmlAndEnables() throws Exception {
		assertTrue(start() instanceof uncraftables);
		assertTrue(log.contains("Uncraftables has been Enabled!"));
	}

	@Test
	public void firstStartWritesEveryDefault() throws Exception {
		start();
		assertEquals("{Uncraftables={Grass=true, CobWeb=true, Bedrock=false, StringFromWoolBlock=true, Ores=true, "
				+ "DragonEgg=true, Gunpowder=true, Mycelium=true, DoubleSlab={Stone=true, Wood=true}, Sponge=true, "
				+ "Spawner=true, Nether_Star=true, Command_Block=false, Reset_Crafting_On_Startup=true}}", savedConfig());
	}

	@Test
	public void defaultsRegisterThirteenRecipesWithTheirParts() throws Exception {
		start();
		assertEquals(DEFAULT_RECIPES, recipes());
		// Thirteen is one enable message for each default recipe.
		assertEquals(13, log.stream().filter(line -> line.endsWith(" crafting enabled!")).count());
	}

	@Test
	public void editedConfigIsFollowedAndKeptAndDeletedKeysComeBack() throws Exception {
		configFile().getParentFile().mkdirs();
		// Only four keys are written here; the others must come back from the defaults on save,
		// after the kept keys, which is the order the final assertion expects.
		Files.writeString(configFile().toPath(), "Uncraftables:\n  Grass: false\n  Bedrock: true\n  Command_Block: true\n  Reset_Crafting_On_Startup: false\n");
		// A recipe already on the server before start; with Reset_Crafting_On_Startup false it is
		// expected to survive as the first line.
		server.addRecipe(new ShapelessRecipe(new ItemStack(Material.EGG, 1)));
		start();
		// The defaults without GRASS, with EGG first, BEDROCK just after WEB at index 2, and
		// COMMAND appended last.
		List<String> expected = new ArrayList<>(DEFAULT_RECIPES.subList(1, 13));
		expected.add(0, "1 EGG <-");
		expected.add(2, "1 BEDROCK <- COC/OCO/COC C=COBBLESTONE O=OBSIDIAN");
		expected.add("1 COMMAND <- CWC/WIW/CWC C=WORKBENCH I=IRON_INGOT W=WOOD");
		assertEquals(expected, recipes());
		assertEquals("{Uncraftables={Grass=false, Bedrock=true, Command_Block=true, Reset_Crafting_On_Startup=false, CobWeb=true, "
				+ "StringFromWoolBlock=true, Ores=true, DragonEgg=true, Gunpowder=true, Mycelium=true, DoubleSlab={Stone=true, "
				+ "Wood=true}, Sponge=true, Spawner=true, Nether_Star=true}}", savedConfig());
	}

	@Test
	public void earlierRecipesAreDroppedAndSetupTwiceDoesNotDuplicate() throws Exception {
		// Reset is on by default, so this EGG recipe is expected to be gone once the plug-in
		// starts.
		server.addRecipe(new ShapelessRecipe(new ItemStack(Material.EGG, 1)));
		uncraftables plugin = (uncraftables) start();
		assertEquals(DEFAULT_RECIPES, recipes());
		// A second setup run must leave the same thirteen lines, not twenty-six.
		new craftingmanager(plugin).SetupCrafting();
		assertEquals(DEFAULT_RECIPES, recipes());
	}

	@Test
	public void stopDisables() throws Exception {
		start();
		server.stop();
		assertTrue(log.contains("UnCraftables has been disabled. :("));
	}
}
