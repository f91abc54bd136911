/*
 * Every change reloads the whole list, edits it in newest-first order and writes all of it back
 * through save. save reverses the list to the stored order, so callers never deal with the stored
 * order. Two stores exist, each naming its own preferences file and key.
 */
package com.vallalin.calculator.utility

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The QR histories, each a JSON array in SharedPreferences stored oldest first (the form
 * QrResultActivity and FirebaseHistoryHelper write); lists are handed out newest first.
 */
object QrHistoryManager {

    class Store(val prefsName: String, val key: String)

    val GENERATED = Store("QrHistory", "qr_history_data")
    val SCANNED = Store("QrScanHistory", "qr_scan_history_data")

    fun load(context: Context, store: Store): List<QrHistoryItem> {
        val json = context.getSharedPreferences(store.prefsName, Context.MODE_PRIVATE)
            .getString(store.key, "[]") ?: "[]"
        val list = ArrayList<QrHistoryItem>()
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // A malformed entry ends the loop, and the items read before it are still
                // returned.
                list.add(QrHistoryItem(obj.getString("type"), obj.getString("content"), obj.getLong("time")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list.reversed()
    }

    fun add(context: Context, store: Store, item: QrHistoryItem) {
        // The new item goes to the front of the newest-first list, so after save reverses it, it
        // sits at the end of the JSON array; nothing caps the length.
        save(context, store, listOf(item) + load(context, store))
    }

    /** position counts in the newest-first list. */
    fun deleteItem(context: Context, store: Store, position: Int) {
        val list = load(context, store).toMutableList()
        // An index outside the list, such as one from a stale row, is ignored.
        if (position in list.indices) {
            list.removeAt(position)
            save(context, store, list)
        }
    }

    fun clearAll(context: Context, store: Store) {
        save(context, store, emptyList())
    }

    private fun save(context: Context, store: Store, newestFirst: List<QrHistoryItem>) {
        val array = JSONArray()
        newestFirst.asReversed().forEach {
            array.put(JSONObject().put("type", it.type).put("content", it.content).put("time", it.timestamp))
        }
        // apply writes in the background, but the in-memory preferences change at once, so a load
        // right after sees the update.
        context.getSharedPreferences(store.prefsName, Context.MODE_PRIVATE).edit()
            .putString(store.key, array.toString()).apply()
    }
}
