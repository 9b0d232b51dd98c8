// Stand-in for the Bukkit API (see the README).
package org.bukkit;

public enum Material {
	STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SPONGE(19), WEB(30), WOOL(35),
	BROWN_MUSHROOM(39), DOUBLE_STEP(43), STEP(44), OBSIDIAN(49), MOB_SPAWNER(52), DIAMOND_ORE(56),
	WORKBENCH(58), REDSTONE_ORE(73), NETHERRACK(87), SOUL_SAND(88), MYCEL(110), DRAGON_EGG(122),
	WOOD_DOUBLE_STEP(125), WOOD_STEP(126), COMMAND(137), COAL(263), DIAMOND(264), IRON_INGOT(265),
	STRING(287), SULPHUR(289), SEEDS(295), REDSTONE(331), EGG(344), GLOWSTONE_DUST(348), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material with this legacy id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
