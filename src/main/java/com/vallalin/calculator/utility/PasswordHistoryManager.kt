/*
 * Keeps password history as one JSON array string in a private SharedPreferences file, newest
 * first and capped at 50 entries by savePassword. Each entry is stored as an object with
 * "password" and "time" keys. Every change reads the whole list through loadHistory, edits it in
 * memory and rewrites the whole string. So the positions given to deleteItem index that
 * newest-first order.
 */
package com.vallalin.calculator.utility

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object PasswordHistoryManager {

    private const val PREFS_NAME = "PasswordHistory"
    private const val KEY_HISTORY = "password_history_data"

    fun savePassword(context: Context, password: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Inserting at index 0 keeps the newest entry first, which is the order loadHistory
        // returns.
        val currentList = loadHistory(context).toMutableList()
        val timestamp = System.currentTimeMillis()

        val newItem = PasswordHistoryItem(password, timestamp)
        currentList.add(0, newItem)

        // Also store the entry in Firebase
        FirebaseHistoryHelper.savePasswordToFirebase(context, password, timestamp)

        // Example: 50 stored entries plus the new one makes 51, and take(50) drops the last,
        // oldest entry.
        val limitedList = if (currentList.size > 50) currentList.take(50) else currentList

        val jsonArray = JSONArray()
        limitedList.forEach { item ->
            val obj = JSONObject().apply {
                put("password", item.password)
                put("time", item.timestamp)
            }
            jsonArray.put(obj)
        }
        // apply() writes in the background, but a following loadHistory in the same process
        // already reads the new value.
        prefs.edit().putString(KEY_HISTORY, jsonArray.toString()).apply()
    }

    fun loadHistory(context: Context): List<PasswordHistoryItem> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The "[]" default makes a first run with nothing saved parse to an empty list.
        val jsonString = prefs.getString(KEY_HISTORY, "[]") ?: "[]"
        val list = ArrayList<PasswordHistoryItem>()

        // A malformed entry ends parsing at that point. Entries read before it are still returned,
        // and an unreadable string gives an empty list.
        try {
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                list.add(PasswordHistoryItem(obj.getString("password"), obj.getLong("time")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun deleteItem(context: Context, position: Int) {
        val currentList = loadHistory(context).toMutableList()
        // An out-of-range position is ignored and nothing is written.
        if (position in currentList.indices) {
            currentList.removeAt(position)
            saveFullHistory(context, currentList)
        }
    }

    fun clearAll(context: Context) {
        // Clearing the file removes the history key as well, so the next load falls back to "[]".
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Writes the list exactly as given, with no 50-entry cap, and replaces whatever was stored
     * before.
     */
    private fun saveFullHistory(context: Context, list: List<PasswordHistoryItem>) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val jsonArray = JSONArray()
        list.forEach { item ->
            val obj = JSONObject().apply {
                put("password", item.password)
                put("time", item.timestamp)
            }
            jsonArray.put(obj)
        }
        prefs.edit().putString(KEY_HISTORY, jsonArray.toString()).apply()
    }

    fun saveFullHistoryForce(context: Context, list: List<PasswordHistoryItem>) {
        saveFullHistory(context, list)
    }
}
