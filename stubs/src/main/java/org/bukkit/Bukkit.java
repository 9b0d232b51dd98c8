// Stand-in for the Bukkit API (see the README).
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/** Called by the host that runs the plug-ins. */
	public static void setServer(Server s) {
		server = s;
	}
}
