/*
 * Scans two QR images through the scanner's gallery pick, then opens the scan history through the
 * generator's folder button. It checks the list order, reopening an entry, deleting a row and
 * clearing everything. qrHistoryRows turns the history RecyclerView into "type content" strings,
 * so each assertion fixes both row order and row text. The Firebase "users" node is cleared first
 * and read back midway, to count the scans sent there.
 */
package com.vallalin.calculator.utility

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A QR history screen's rows, as "type content". */
fun qrHistoryRows(history: Activity): List<String> {
    // The rows come from the tiles of this list, reading the type and content views of each one.
    val rv = history.findViewById<RecyclerView>(R.id.rvHistory)
    // A list that is not visible counts as having no rows, whatever its adapter still holds.
    if (rv.visibility != View.VISIBLE) return emptyList()
    return AppDriver.tiles(rv).map { row ->
        listOf(R.id.tvHistoryType, R.id.tvHistoryContent).joinToString(" ") { row.findViewById<TextView>(it).text.toString() }
    }
}

@RunWith(RobolectricTestRunner::class)
class QrScanHistoryActivityTest {

    @Test
    fun historyListsReopensDeletesAndClears() {
        // Clearing the node first makes the remote count below start from zero, and
        // users.children.single() further down needs exactly one user under it.
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
        val scanner = AppDriver.openTool<QrScannerActivity>("QR Scanner")
        scanner.pickFromGallery(qrPng("https://example.com"))
        scanner.pickFromGallery(qrPng("WIFI:S:Home;T:WPA;P:secret123;;"))
        // The scan history has no tile: the QR generator's folder button opens it.
        val generator = AppDriver.openTool<QrGeneratorActivity>("QR Generator")
        generator.click(R.id.btnBrowseTop)
        val history = AppDriver.follow(generator) as QrScanHistoryActivity
        // The history is newest first: the WiFi scan, made second, heads the list.
        assertEquals(listOf("WiFi WIFI:S:Home;T:WPA;P:secret123;;", "Website https://example.com"), qrHistoryRows(history))

        // Reopening an entry shows it without saving it again.
        AppDriver.tiles(history.findViewById(R.id.rvHistory))[1].performClick()
        // Row 1 is the website entry; the intent of the screen it started carries the content and
        // the history flag.
        val reopened = AppDriver.follow(history).intent
        assertEquals("https://example.com", reopened.getStringExtra("SCAN_RESULT"))
        assertTrue(reopened.getBooleanExtra("FROM_HISTORY", false))
        AppDriver.returnTo(history)
        // Still two stored entries after the reopen, so showing an entry from history added no
        // third one.
        assertEquals(2, QrHistoryManager.load(history, QrHistoryManager.SCANNED).size)
        // The stand-in database got each new scan.
        var remote = 0
        FirebaseDatabase.getInstance().getReference("users").get()
            .addOnSuccessListener { users -> remote = users.children.single().child("qrHistory").children.count() }
        // Idling the main looper lets the get() success listener run before remote is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, remote)

        // Row 0 is the WiFi entry, so deleting it leaves only the website.
        AppDriver.tiles(history.findViewById(R.id.rvHistory))[0].findViewById<View>(R.id.btnHistoryDelete).performClick()
        assertEquals(listOf("Website https://example.com"), qrHistoryRows(history))

        history.click(R.id.tvClearAll)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dialog's positive button posts its work, and idling runs it before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), qrHistoryRows(history))
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvEmptyHistory).visibility)
    }
}
