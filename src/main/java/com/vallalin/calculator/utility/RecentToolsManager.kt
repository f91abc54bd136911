/*
 * Keeps a most-recent-first history of opened tools in private SharedPreferences as one JSON array
 * string. recordOpen reads the list through load, puts the tool first, caps the list at ten and
 * rewrites the whole array. load rebuilds ToolItem objects from that string, and clear deletes the
 * key.
 */
package com.vallalin.calculator.utility

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object RecentToolsManager {

    private const val PREF_NAME = "RecentTools"
    private const val KEY_LIST = "recent_list"
    private const val MAX_ITEMS = 10

    fun recordOpen(context: Context, tool: ToolItem) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Duplicates are matched by id, so reopening a tool moves it to the front, and adding an
        // eleventh distinct tool drops the oldest one.
        val list = load(context).toMutableList()

        // Remove duplicate if already exists
        list.removeAll { it.id == tool.id }

        // Add new one on top
        list.add(0, tool)

        // Limit max items
        val finalList = if (list.size > MAX_ITEMS) list.take(MAX_ITEMS) else list

        // Convert to JSON
        val json = JSONArray()
        for (item in finalList) {
            val obj = JSONObject()
            obj.put("id", item.id)
            obj.put("name", item.name)
            // Store icon name so we can restore it correctly later
            val iconName = try { context.resources.getResourceEntryName(item.iconRes) } catch (e: Exception) { "ic_aio_bmi" }
            // If the icon id has no resource entry name, the name ic_aio_bmi is stored instead.
            obj.put("iconName", iconName)
            obj.put("colorHex", item.colorHex)
            obj.put("subTitle", item.subTitle)
            json.put(obj)
        }

        pref.edit().putString(KEY_LIST, json.toString()).apply()
    }

    fun load(context: Context): List<ToolItem> {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing key yields an empty array, so a fresh install loads no entries.
        val raw = pref.getString(KEY_LIST, "[]") ?: "[]"

        val result = mutableListOf<ToolItem>()
        try {
            val arr = JSONArray(raw)
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)

                // Resolve the icon by its stored resource name
                val iconName = obj.optString("iconName", "ic_aio_bmi")
                // getIdentifier returns 0 when no drawable has that name, and the next check
                // replaces that 0 with the default icon.
                var resId = context.resources.getIdentifier(iconName, "drawable", context.packageName)

                // If name lookup failed, use default
                if (resId == 0) {
                    resId = R.drawable.ic_aio_bmi
                }

                val finalIcon = if (resId != 0) resId else obj.optInt("icon", R.drawable.ic_aio_bmi)

                result.add(
                    ToolItem(
                        id = obj.getInt("id"),
                        name = obj.getString("name"),
                        iconRes = finalIcon,
                        colorHex = obj.getString("colorHex"),
                        subTitle = obj.optString("subTitle", "")
                    )
                )
            }
        } catch (e: Exception) {
            // An entry lacking id, name or colorHex throws out of the loop, so only the items
            // parsed before that entry are returned.
            e.printStackTrace()
        }
        return result
    }

    // Clears the stored history
    fun clear(context: Context) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        pref.edit().remove(KEY_LIST).apply()
    }
}
