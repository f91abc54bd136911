/*
 * Keeps favourite tool ids as a string set in private shared preferences and reads them back as
 * integers. toggleFavorite flips one id and reports the new state, and getFavoriteTools matches
 * the stored ids against NavigationUtils.getAllTools().
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.content.SharedPreferences

object FavoritesManager {

    private const val PREFS_NAME = "vallalin_favorites"
    private const val KEY_FAVS = "favorite_tool_ids"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getFavoriteIds(context: Context): Set<Int> {
        val prefs = getPrefs(context)
        val idStrings = prefs.getStringSet(KEY_FAVS, emptySet()) ?: emptySet()
        // Entries that do not parse as an Int are dropped silently rather than failing the read.
        return idStrings.mapNotNull { it.toIntOrNull() }.toSet()
    }

    fun isFavorite(context: Context, toolId: Int): Boolean {
        return getFavoriteIds(context).contains(toolId)
    }

    fun toggleFavorite(context: Context, toolId: Int): Boolean {
        val prefs = getPrefs(context)
        // Works on a copy because the set returned by getStringSet must not be changed in place;
        // the copy is what gets written back.
        val current = prefs.getStringSet(KEY_FAVS, emptySet())?.toMutableSet() ?: mutableSetOf()
        val toolIdStr = toolId.toString()

        return if (current.contains(toolIdStr)) {
            current.remove(toolIdStr)
            prefs.edit().putStringSet(KEY_FAVS, current).apply()
            false // Now not favorite
        } else {
            current.add(toolIdStr)
            prefs.edit().putStringSet(KEY_FAVS, current).apply()
            true // Now is favorite
        }
    }

    /**
     * The result keeps the order of getAllTools, not the order ids were added, and stored ids with
     * no matching tool are left out.
     */
    fun getFavoriteTools(context: Context): List<ToolItem> {
        val favIds = getFavoriteIds(context)
        val all = NavigationUtils.getAllTools()
        return all.filter { favIds.contains(it.id) }
    }
}
