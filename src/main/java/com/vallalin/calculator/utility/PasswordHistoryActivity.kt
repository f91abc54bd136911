/*
 * Lists saved passwords and lets the user copy one, delete one, or clear all after confirmation.
 * setupList reloads the stored history from PasswordHistoryManager and rebuilds the adapter from
 * scratch. It runs at start, after every delete or clear, and after a successful Firebase sync.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityPasswordHistoryBinding

class PasswordHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPasswordHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.tvClearAll.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Clear All History")
                .setMessage("Are you sure you want to delete all password history?")
                .setPositiveButton("Clear") { _, _ ->
                    PasswordHistoryManager.clearAll(this)
                    setupList()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        // Local history is shown first, then reloaded if the remote sync reports success.
        setupList()

        // runOnUiThread keeps the view update on the main thread whichever thread calls back; on
        // false, the list is left as is.
        FirebaseHistoryHelper.syncPasswordHistoryFromFirebase(this) { synced ->
            if (synced) runOnUiThread { setupList() }
        }
    }

    /**
     * Each call replaces the layout manager and adapter rather than updating the existing ones.
     */
    private fun setupList() {
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        val historyList = PasswordHistoryManager.loadHistory(this)

        // An empty history hides the RecyclerView and shows the empty message; otherwise the
        // reverse.
        if (historyList.isEmpty()) {
            binding.rvHistory.visibility = View.GONE
            binding.tvEmptyHistory.visibility = View.VISIBLE
        } else {
            binding.rvHistory.visibility = View.VISIBLE
            binding.tvEmptyHistory.visibility = View.GONE

            // The adapter gets a mutable copy of the loaded list and two callbacks. Delete by
            // position removes the stored item and reloads everything. Copy puts the password on
            // the clipboard without saving it to history again.
            val adapter = PasswordHistoryAdapter(
                historyList.toMutableList(),
                { position ->
                    PasswordHistoryManager.deleteItem(this, position)
                    setupList()
                },
                { password ->
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Generated Password", password)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "Password copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            )
            binding.rvHistory.adapter = adapter
        }
    }
}
