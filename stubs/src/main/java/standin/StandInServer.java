// Stand-in for the Minecraft server that hosts the plug-ins (see the README).
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final List<Recipe> recipes = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public StandInServer() {
		Bukkit.setServer(this);
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public void resetRecipes() {
		// Bukkit's resetRecipes brings back the vanilla recipes; this stub empties the list, so no
		// recipe is left.
		recipes.clear();
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	/** Enables the main class that plugin.yml names, with plugins/<name>/ as its data folder. */
	public JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws Exception {
		// Unlike Bukkit's loader, this reads only name and main from plugin.yml and needs no
		// version. It also lets an exception thrown by onEnable propagate, where Bukkit logs it
		// and carries on.
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		plugin.onEnable();
		plugins.add(plugin);
		return plugin;
	}

	public void stop() {
		// Bukkit disables plug-ins in the reverse of their load order; this stub calls onDisable
		// in load order.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()), pluginsFolder);
		}
		// Bukkit's server keeps running until it is shut down; this stub enables each jar and then
		// disables them all straight away.
		server.stop();
	}
}
