/*
 * Robolectric tests of the Notes list and its editor. The first test runs a note through its whole
 * life: it adds one through the floating button, then checks its colour, searches, edits and
 * deletes it. After each save or delete, AppDriver.returnTo brings the list back so it reloads.
 * The second test checks the editor's two share choices, text and image, by opening the chooser
 * each one starts.
 */
package com.vallalin.calculator.utility

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotesActivityTest {

    /**
     * Runs what is queued on the main looper, such as list updates after a search query.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the title of each bound row of the list, in order.
     */
    private fun titles(notes: NotesActivity): List<String> {
        val rv = notes.findViewById<RecyclerView>(R.id.rvNotes)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvNoteTitle).text.toString() }
    }

    @Test
    fun addEditAndDeleteANoteThroughTheListAndTheEditor() {
        val notes = AppDriver.openTool<NotesActivity>("Notes")
        val empty = notes.findViewById<TextView>(R.id.tvEmptyState)
        // A fresh list starts with the empty state shown.
        assertEquals(View.VISIBLE, empty.visibility)

        notes.click(R.id.fabAddNote)
        var editor = AppDriver.follow(notes) as NoteEditorActivity
        editor.click(R.id.ivSave)
        // Saving with both fields blank is refused and the editor stays open.
        assertEquals("Note is empty!", ShadowToast.getTextOfLatestToast())
        editor.type(R.id.etNoteTitle, "Groceries")
        editor.type(R.id.etNoteContent, "Milk and eggs")
        editor.click(R.id.colorGreen)
        editor.click(R.id.ivSave)
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast())
        // A successful save finishes the editor.
        assertTrue(editor.isFinishing)

        AppDriver.returnTo(notes)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("Groceries"), titles(notes))
        val card = notes.findViewById<RecyclerView>(R.id.rvNotes).getChildAt(0) as CardView
        // The card takes the background tied to the green swatch chosen in the editor.
        assertEquals(0xFFC8E6C9.toInt(), card.cardBackgroundColor.defaultColor)

        // The search matches the content too, ignoring case; no match shows the empty state.
        val search = notes.findViewById<SearchView>(R.id.searchView)
        // The query matches text from the note content in a different case, so the note stays in
        // the list.
        search.setQuery("EGGS", false); idle()
        assertEquals(listOf("Groceries"), titles(notes))
        search.setQuery("bread", false); idle()
        assertEquals(View.VISIBLE, empty.visibility)
        // An empty query restores the full list before the card is clicked.
        search.setQuery("", false); idle()

        card.performClick()
        editor = AppDriver.follow(notes) as NoteEditorActivity
        // Clicking a card opens the editor on that note, with its title filled in.
        assertEquals("Groceries", editor.text(R.id.etNoteTitle))
        editor.type(R.id.etNoteTitle, "Shopping")
        editor.click(R.id.ivSave)
        AppDriver.returnTo(notes)
        // The edited note replaces the original rather than adding a second row.
        assertEquals(listOf("Shopping"), titles(notes))

        notes.findViewById<RecyclerView>(R.id.rvNotes).getChildAt(0).performClick()
        editor = AppDriver.follow(notes) as NoteEditorActivity
        editor.click(R.id.ivDelete)
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast())
        AppDriver.returnTo(notes)
        // With its only note deleted, the list shows the empty state again.
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun sharesANoteAsTextAndAsImage() {
        val notes = AppDriver.openTool<NotesActivity>("Notes")
        notes.click(R.id.fabAddNote)
        val editor = AppDriver.follow(notes) as NoteEditorActivity
        editor.type(R.id.etNoteTitle, "Plan")
        editor.type(R.id.etNoteContent, "Call Anna")
        // Runs what the typing queued before the share dialog is opened.
        idle()

        // Taps share, picks the dialog item at the given position, and returns the intent inside
        // the chooser it started.
        fun share(option: Int): Intent {
            editor.click(R.id.ivShare)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(option)
            val chooser = shadowOf(editor).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
        // The text share puts the title, a blank line, then the content.
        assertEquals("Plan\n\nCall Anna", share(0).getStringExtra(Intent.EXTRA_TEXT))
        val image = share(1)
        // No toast was shown, so the image share did not report an error.
        assertNull(ShadowToast.getTextOfLatestToast())
        val uri = image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.vallalin.calculator.utility.fileprovider", uri.authority)
        // The image is written under the cache directory and shared through the app's FileProvider
        // authority.
        assertTrue(File(editor.cacheDir, "images/shared_note.png").length() > 0)
    }
}
