// Stand-in for the Bukkit API (see the README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private Logger logger;
	private File configFile;
	private FileConfiguration config;

	/** The host's call before onEnable. */
	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		// Bukkit gives each plug-in its own logger that prefixes messages with the plug-in name;
		// this stub uses the plain named logger, so messages reach handlers on that name
		// unchanged.
		this.logger = Logger.getLogger(name);
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, where the config also takes defaults from a config.yml packed in the
			// plug-in jar, this stub reads only the file in the data folder.
			config = new FileConfiguration();
			try {
				config.load(configFile);
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not load " + configFile, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + configFile, e);
		}
	}
}
