// Stand-in for the Bukkit API (see the README).
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;

public interface Server {
	boolean addRecipe(Recipe recipe);

	/** Brings the recipes back to the server's default set. */
	void resetRecipes();

	Iterator<Recipe> recipeIterator();
}
