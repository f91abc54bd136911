package com.vallalin.calculator.utility

import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QrScanHistoryActivityTest {

    private fun scan(intent: Intent) = Robolectric.buildActivity(QrResultActivity::class.java, intent).setup().get()

    private fun rows(activity: QrScanHistoryActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvHistory)
        if (rv.visibility != View.VISIBLE) return emptyList()
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).map { i ->
            listOf(R.id.tvHistoryType, R.id.tvHistoryContent).joinToString(" ") {
                rv.getChildAt(i).findViewById<TextView>(it).text.toString()
            }
        }
    }

    @Test
    fun historyListsReopensDeletesAndClears() {
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
        scan(Intent().putExtra("SCAN_RESULT", "https://example.com"))
        scan(Intent().putExtra("SCAN_RESULT", "WIFI:S:Home;T:WPA;P:secret123;;"))
        val history = Robolectric.buildActivity(QrScanHistoryActivity::class.java).setup().get()
        assertEquals(listOf("WiFi WIFI:S:Home;T:WPA;P:secret123;;", "Website https://example.com"), rows(history))

        // Reopening an entry shows it without saving it again.
        history.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(1).performClick()
        val reopened = shadowOf(history).nextStartedActivity
        assertEquals("https://example.com", reopened.getStringExtra("SCAN_RESULT"))
        assertTrue(reopened.getBooleanExtra("FROM_HISTORY", false))
        scan(reopened)
        assertEquals(2, QrHistoryManager.load(history, QrHistoryManager.SCANNED).size)
        // The stand-in database got each new scan.
        var remote = 0
        FirebaseDatabase.getInstance().getReference("users").get()
            .addOnSuccessListener { users -> remote = users.children.single().child("qrHistory").children.count() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, remote)

        history.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(0)
            .findViewById<View>(R.id.btnHistoryDelete).performClick()
        assertEquals(listOf("Website https://example.com"), rows(history))

        history.findViewById<View>(R.id.tvClearAll).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), rows(history))
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvEmptyHistory).visibility)
    }
}
