/*
 * Shows the saved calculation history, kept in the "CalcHistory" preferences under "history_data"
 * as a JSON array of objects with "expr", "res" and "time". loadHistory parses that array and
 * reverses it, so the last stored entry is shown first, and saveHistory reverses the list back
 * before writing. Every change goes through storage: a deletion reloads, removes by display
 * position, saves, then calls setupList again, and clear-all writes "[]" before the same refresh.
 * setupList shows either the list or the empty-history text.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityHistoryBinding
import org.json.JSONArray
import org.json.JSONObject

class HistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Add banner ad to this activity
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)

        // Enable Back Button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.tvClearAll.setOnClickListener {
            // Clear Data
            val sp = getSharedPreferences("CalcHistory", MODE_PRIVATE)
            // Writing "[]" makes loadHistory return an empty list at once, so the setupList call
            // below switches to the empty message.
            sp.edit().putString("history_data", "[]").apply()

            // Refresh UI
            setupList()
        }

        setupList()
    }

    private fun setupList() {
        // Each call builds a new adapter from freshly loaded data instead of updating the existing
        // one.
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        val list = loadHistory()

        if (list.isEmpty()) {
            binding.rvHistory.visibility = View.GONE
            binding.tvEmptyHistory.visibility = View.VISIBLE
        } else {
            binding.rvHistory.visibility = View.VISIBLE
            binding.tvEmptyHistory.visibility = View.GONE

            // The callback reloads from storage instead of using the adapter's copy. The index is
            // a display (newest-first) position, which matches loadHistory's reversed order, and
            // indexes outside the list are ignored.
            val adapter = HistoryAdapter(list.toMutableList()) { position ->

                val currentList = loadHistory().toMutableList()
                if (position >= 0 && position < currentList.size) {
                    currentList.removeAt(position)

                    saveHistory(currentList)

                    setupList()
                }
            }
            binding.rvHistory.adapter = adapter
        }
    }

    private fun loadHistory(): List<HistoryItem> {
        val sp = getSharedPreferences("CalcHistory", MODE_PRIVATE)
        val json = sp.getString("history_data", "[]") ?: "[]"

        // Skips parsing for the default value and for any text that is not a JSON array.
        if (json == "[]" || !json.startsWith("[")) {
            return emptyList()
        }

        val list = ArrayList<HistoryItem>()
        // If an element is missing "expr", "res" or "time", org.json throws, parsing stops, and
        // the items read before it are still returned.
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val expr = obj.getString("expr")
                val res = obj.getString("res")
                val time = obj.getLong("time")
                list.add(HistoryItem(expr, res, time))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For example, stored [A, B, C] is displayed as [C, B, A], so deleting position 0 removes
        // C.
        return list.reversed()
    }

    // Helper to save list back to standard JSON format
    private fun saveHistory(list: List<HistoryItem>) {
        val sp = getSharedPreferences("CalcHistory", MODE_PRIVATE)
        try {
            // Note: list is reversed for display, so we un-reverse for saving
            val jsonArray = JSONArray()
            // For example, a displayed [C, A] is saved as [A, C], which keeps the stored order.
            list.reversed().forEach { item ->
                val obj = JSONObject()
                obj.put("expr", item.expression)
                obj.put("res", item.result)
                obj.put("time", item.timestamp)
                jsonArray.put(obj)
            }
            // apply() updates the in-memory preferences immediately, so the setupList call that
            // follows reads the new value.
            sp.edit().putString("history_data", jsonArray.toString()).apply()
        } catch (e: Exception) { }
    }
}
