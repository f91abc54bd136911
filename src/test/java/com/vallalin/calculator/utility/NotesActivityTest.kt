package com.vallalin.calculator.utility

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotesActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the editor with the intent the list started, and returns it. */
    private fun editorFrom(notes: NotesActivity): NoteEditorActivity {
        val intent = shadowOf(notes).nextStartedActivity
        assertEquals(NoteEditorActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NoteEditorActivity::class.java, intent).setup().get()
    }

    private fun comeBack(list: ActivityController<NotesActivity>) {
        list.pause().stop().restart().start().resume()
        idle()
    }

    private fun titles(notes: NotesActivity): List<String> {
        val rv = notes.findViewById<RecyclerView>(R.id.rvNotes)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvNoteTitle).text.toString() }
    }

    @Test
    fun addEditAndDeleteANoteThroughTheListAndTheEditor() {
        val list = Robolectric.buildActivity(NotesActivity::class.java).setup()
        val notes = list.get()
        val empty = notes.findViewById<TextView>(R.id.tvEmptyState)
        assertEquals(View.VISIBLE, empty.visibility)

        notes.findViewById<View>(R.id.fabAddNote).performClick()
        var editor = editorFrom(notes)
        editor.findViewById<View>(R.id.ivSave).performClick()
        assertEquals("Note is empty!", ShadowToast.getTextOfLatestToast())
        editor.findViewById<EditText>(R.id.etNoteTitle).setText("Groceries")
        editor.findViewById<EditText>(R.id.etNoteContent).setText("Milk and eggs")
        editor.findViewById<View>(R.id.colorGreen).performClick()
        editor.findViewById<View>(R.id.ivSave).performClick()
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)

        comeBack(list)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("Groceries"), titles(notes))
        val card = notes.findViewById<RecyclerView>(R.id.rvNotes).getChildAt(0) as CardView
        assertEquals(0xFFC8E6C9.toInt(), card.cardBackgroundColor.defaultColor)

        // The search matches the content too, ignoring case; no match shows the empty state.
        val search = notes.findViewById<SearchView>(R.id.searchView)
        search.setQuery("EGGS", false); idle()
        assertEquals(listOf("Groceries"), titles(notes))
        search.setQuery("bread", false); idle()
        assertEquals(View.VISIBLE, empty.visibility)
        search.setQuery("", false); idle()

        card.performClick()
        editor = editorFrom(notes)
        assertEquals("Groceries", editor.findViewById<EditText>(R.id.etNoteTitle).text.toString())
        editor.findViewById<EditText>(R.id.etNoteTitle).setText("Shopping")
        editor.findViewById<View>(R.id.ivSave).performClick()
        comeBack(list)
        assertEquals(listOf("Shopping"), titles(notes))

        notes.findViewById<RecyclerView>(R.id.rvNotes).getChildAt(0).performClick()
        editor = editorFrom(notes)
        editor.findViewById<View>(R.id.ivDelete).performClick()
        assertEquals("Note deleted", ShadowToast.getTextOfLatestToast())
        comeBack(list)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun sharesANoteAsTextAndAsImage() {
        // FileProvider keeps its roots in a static map, which outlives Robolectric's data folder
        // of an earlier test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        val editor = Robolectric.buildActivity(NoteEditorActivity::class.java).setup().get()
        editor.findViewById<EditText>(R.id.etNoteTitle).setText("Plan")
        editor.findViewById<EditText>(R.id.etNoteContent).setText("Call Anna")
        idle()

        fun share(option: Int): Intent {
            editor.findViewById<View>(R.id.ivShare).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(option)
            val chooser = shadowOf(editor).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
        assertEquals("Plan\n\nCall Anna", share(0).getStringExtra(Intent.EXTRA_TEXT))
        val image = share(1)
        assertNull(ShadowToast.getTextOfLatestToast())
        val uri = image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.vallalin.calculator.utility.fileprovider", uri.authority)
        assertTrue(File(editor.cacheDir, "images/shared_note.png").length() > 0)
    }
}
