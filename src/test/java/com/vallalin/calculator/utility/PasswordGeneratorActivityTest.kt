/*
 * Robolectric tests of the password generator and its history screen. They check that length and
 * character sets shape each password, that the strength label switches at known scores, and that
 * copying saves to a history that can copy, delete and clear. A last test checks that history held
 * in the Firebase database comes back after the local copy is wiped. The database's users node is
 * emptied before each test, so no saved password carries over from one test to the next.
 */
package com.vallalin.calculator.utility

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordGeneratorActivityTest {

    @Before
    fun emptyTheDatabase() {
        // Setting users to null removes every saved history entry, so the sync test sees only what
        // it saved itself.
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
    }

    private fun generator() = AppDriver.openTool<PasswordGeneratorActivity>("Pass Generator")

    /** Opens the history from the generator's history button. */
    private fun openHistory(generator: PasswordGeneratorActivity): Activity {
        // The history screen opens only from this button, and follow returns the activity it
        // started.
        generator.click(R.id.ivHistory)
        return AppDriver.follow(generator)
    }

    private fun rows(activity: Activity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // The list is hidden when empty, so a hidden list counts as no rows.
        if (rv.visibility != View.VISIBLE) return emptyList()
        return AppDriver.tiles(rv).map { it.findViewById<TextView>(R.id.tvHistoryContent).text.toString() }
    }

    @Test
    fun passwordsHonourLengthAndChosenSets() {
        val activity = generator()
        val password = activity.findViewById<TextView>(R.id.tvGeneratedPassword)
        // Setting progress to 7 gives a password of 7 characters.
        activity.findViewById<SeekBar>(R.id.seekBarLength).progress = 7
        // Unticking symbols and uppercase leaves lowercase and numbers as the only sets.
        activity.findViewById<CheckBox>(R.id.cbSymbols).performClick()
        activity.findViewById<CheckBox>(R.id.cbUppercase).performClick()
        // Thirty refreshes make it unlikely that a rule which holds only by chance passes by luck.
        repeat(30) {
            activity.findViewById<View>(R.id.ivRefresh).performClick()
            val p = password.text.toString()
            assertEquals(7, p.length)
            // Each password has at least one letter from each ticked set and nothing outside them.
            assertTrue(p, p.any { it.isLowerCase() } && p.any { it.isDigit() } && p.all { it.isLowerCase() || it.isDigit() })
        }

        // The bar's floor is 4.
        activity.findViewById<SeekBar>(R.id.seekBarLength).progress = 1
        assertEquals("4", activity.findViewById<TextView>(R.id.tvLength).text.toString())
        // A progress of 1 is raised to the floor, and the password is regenerated at that length.
        assertEquals(4, password.text.length)

        // Unticking the last set ticks lowercase again.
        activity.findViewById<CheckBox>(R.id.cbLowercase).performClick()
        activity.findViewById<CheckBox>(R.id.cbNumbers).performClick()
        assertTrue(activity.findViewById<CheckBox>(R.id.cbLowercase).isChecked)
        assertEquals("At least one option must be selected", ShadowToast.getTextOfLatestToast())
        // The password is regenerated from lowercase alone.
        assertTrue(password.text.all { it.isLowerCase() })
    }

    @Test
    fun strengthLabelFollowsTheScoreAtItsBoundaries() {
        val activity = generator()
        val bar = activity.findViewById<SeekBar>(R.id.seekBarLength)
        val label = activity.findViewById<TextView>(R.id.tvStrengthIndicator)
        // Moving the bar regenerates the password, and the label is read back straight afterwards.
        fun strength(length: Int): String { bar.progress = length; return label.text.toString() }

        // Every set: 4 class points, +1 over 8, +1 over 12.
        assertEquals(listOf("Medium", "Medium", "Medium", "Strong"), listOf(8, 9, 12, 13).map(::strength))
        // Lowercase only: 1 class point, +3 from 16 on.
        listOf(R.id.cbUppercase, R.id.cbNumbers, R.id.cbSymbols).forEach { activity.findViewById<CheckBox>(it).performClick() }
        // Length 15 scores 1 and is Weak, while 16 scores 4 and is Medium.
        assertEquals(listOf("Weak", "Weak", "Medium"), listOf(4, 15, 16).map(::strength))
    }

    @Test
    fun copySavesToHistoryWhichCopiesDeletesAndClears() {
        val activity = generator()
        val first = activity.findViewById<TextView>(R.id.tvGeneratedPassword).text.toString()
        // Copying the first password saves it to history as well.
        activity.findViewById<View>(R.id.btnCopy).performClick()
        // This refresh button makes a new password, so the second copy saves a different entry.
        activity.findViewById<View>(R.id.ivRefreshResult).performClick()
        val second = activity.findViewById<TextView>(R.id.tvGeneratedPassword).text.toString()
        activity.findViewById<View>(R.id.btnCopy).performClick()
        assertEquals("Password copied and saved to history", ShadowToast.getTextOfLatestToast())
        assertEquals(second, activity.clipboardText())

        val history = openHistory(activity)
        assertEquals(PasswordHistoryActivity::class.java, history.javaClass)
        // History lists newest first, so the second password heads the list.
        assertEquals(listOf(second, first), rows(history))
        val rv = history.findViewById<RecyclerView>(R.id.rvHistory)
        AppDriver.tiles(rv)[1].findViewById<View>(R.id.btnHistoryCopy).performClick()
        // The copy button on the second row puts the older password back on the clipboard.
        assertEquals(first, activity.clipboardText())
        AppDriver.tiles(rv)[0].findViewById<View>(R.id.btnHistoryDelete).performClick()
        assertEquals(listOf(first), rows(history))

        history.findViewById<View>(R.id.tvClearAll).performClick()
        // Clear All only asks first, so nothing is removed until the dialog is confirmed.
        assertEquals(listOf(first), rows(history))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The list update after confirming is queued, so the looper is idled before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), rows(history))
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvEmptyHistory).visibility)
    }

    @Test
    fun historySyncBringsBackASavedPasswordAfterTheLocalListWasCleared() {
        val activity = generator()
        val saved = activity.findViewById<TextView>(R.id.tvGeneratedPassword).text.toString()
        activity.findViewById<View>(R.id.btnCopy).performClick()
        // Only the local store is wiped, and the database still holds the saved entry.
        PasswordHistoryManager.clearAll(activity)
        assertTrue(PasswordHistoryManager.loadHistory(activity).isEmpty())

        // Opening the history pulls the entry back from the database.
        assertEquals(listOf(saved), rows(openHistory(activity)))
    }
}
