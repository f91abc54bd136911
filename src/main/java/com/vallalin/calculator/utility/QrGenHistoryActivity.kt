/*
 * Shows QR codes from the generator with clear-all and per-row delete, all working on
 * QrHistoryManager's GENERATED store. Each change, and a sync that reports data, is followed by
 * setupList. setupList reloads the store and builds a fresh adapter, so the screen is redrawn from
 * storage rather than patched.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityQrHistoryGenBinding

/** The generated codes, newest first; on open the list is synced from the remote history. */
class QrGenHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQrHistoryGenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrHistoryGenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.tvClearAll.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Clear All History")
                .setMessage("Are you sure you want to delete all generated QR history?")
                .setPositiveButton("Clear") { _, _ ->
                    QrHistoryManager.clearAll(this, QrHistoryManager.GENERATED)
                    // Reloads so the empty message replaces the cleared list.
                    setupList()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        setupList()

        // As in PasswordHistoryActivity: the local list shows at once and is rebuilt if the sync
        // brings data.
        FirebaseHistoryHelper.syncQrHistoryFromFirebase(this) { synced ->
            if (synced) runOnUiThread { setupList() }
        }
    }

    /**
     * A new adapter on each call keeps the positions it passes to deleteItem in step with the
     * newest-first list just loaded.
     */
    private fun setupList() {
        val list = QrHistoryManager.load(this, QrHistoryManager.GENERATED)
        binding.rvHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmptyHistory.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // A null click handler means rows here can only be deleted, not opened.
        binding.rvHistory.adapter = QrHistoryAdapter(list, null) { position ->
            QrHistoryManager.deleteItem(this, QrHistoryManager.GENERATED, position)
            setupList()
        }
    }
}
