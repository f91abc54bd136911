/*
 * Works on QrHistoryManager's SCANNED store with clear-all and per-row delete. The first load
 * happens in onResume, which always follows onCreate. Each change is followed by setupList, which
 * reloads the store and replaces the adapter.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityQrHistoryScanBinding

/** The saved scans, newest first; a tap reopens one in QrResultActivity. */
class QrScanHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQrHistoryScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrHistoryScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.tvClearAll.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Clear All History")
                .setMessage("Are you sure you want to delete all scan history?")
                .setPositiveButton("Clear") { _, _ ->
                    QrHistoryManager.clearAll(this, QrHistoryManager.SCANNED)
                    setupList()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(this)
    }

    // Reloaded on resume, so a scan saved meanwhile shows on return.
    override fun onResume() {
        super.onResume()
        setupList()
    }

    /**
     * Rebuilding the adapter keeps delete positions matched to the list just loaded, and either
     * the list or the empty message is shown.
     */
    private fun setupList() {
        val list = QrHistoryManager.load(this, QrHistoryManager.SCANNED)
        binding.rvHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmptyHistory.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // The stored text is sent as SCAN_RESULT, the same extra the scanner uses for a fresh
        // scan, plus the FROM_HISTORY flag.
        binding.rvHistory.adapter = QrHistoryAdapter(list, { item ->
            startActivity(Intent(this, QrResultActivity::class.java)
                .putExtra("SCAN_RESULT", item.content)
                .putExtra("FROM_HISTORY", true))
        }) { position ->
            QrHistoryManager.deleteItem(this, QrHistoryManager.SCANNED, position)
            setupList()
        }
    }
}
