/*
 * Edits one note while keeping every stored note in memory, because all notes live together as a
 * single Gson JSON list in the "notes_prefs" shared preferences under "notes_list". onCreate loads
 * that list and, when the NOTE_ID extra matches an entry, fills the fields and background colour
 * from it. Save and delete change the in-memory list, write the whole list back, then close the
 * screen. Sharing sends either plain text or a PNG drawn from the note container through a
 * FileProvider URI.
 */
package com.vallalin.calculator.utility

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.vallalin.calculator.utility.databinding.ActivityNoteEditorBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteEditorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoteEditorBinding
    private var noteId: String? = null
    /**
     * Holds every stored note, not just the one being edited; save and delete rewrite the whole
     * preference value from it, so it must be loaded before either runs.
     */
    private var allNotes = mutableListOf<Note>()
    /**
     * Hex colour string passed to Color.parseColor and stored on the note; new notes start white.
     */
    private var selectedColor: String = "#FFFFFF"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        noteId = intent.getStringExtra("NOTE_ID")
        loadAllNotes()

        // The delete and share icons are revealed here only when a stored note matches the id.
        if (noteId != null) {
            val currentNote = allNotes.find { it.id == noteId }
            if (currentNote != null) {
                binding.etNoteTitle.setText(currentNote.title)
                binding.etNoteContent.setText(currentNote.content)
                selectedColor = currentNote.color
                updateContainerColor()
                binding.ivDelete.visibility = View.VISIBLE
                binding.ivShare.visibility = View.VISIBLE
            }
        }

        setupColorSelector()

        binding.ivSave.setOnClickListener { saveNote() }
        
        // Shows the share icon once the content gets focus or already has text; nothing here hides
        // it again.
        binding.etNoteContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus || binding.etNoteContent.text.isNotEmpty()) {
                binding.ivShare.visibility = View.VISIBLE
            }
        }

        binding.ivDelete.setOnClickListener { deleteNote() }
        binding.ivShare.setOnClickListener { showShareDialog() }
    }

    /**
     * Color.parseColor throws on strings it cannot read, so a bad stored colour falls back to
     * white instead of crashing.
     */
    private fun updateContainerColor() {
        try {
            binding.llNoteContainer.setBackgroundColor(Color.parseColor(selectedColor))
        } catch (e: Exception) {
            binding.llNoteContainer.setBackgroundColor(Color.WHITE)
        }
    }

    private fun setupColorSelector() {
        val onColorClick = { color: String ->
            selectedColor = color
            updateContainerColor()
        }

        binding.colorWhite.setOnClickListener { onColorClick("#FFFFFF") }
        binding.colorRed.setOnClickListener { onColorClick("#FFCDD2") }
        binding.colorYellow.setOnClickListener { onColorClick("#FFF9C4") }
        binding.colorGreen.setOnClickListener { onColorClick("#C8E6C9") }
        binding.colorBlue.setOnClickListener { onColorClick("#BBDEFB") }
    }

    private fun loadAllNotes() {
        val sharedPrefs = getSharedPreferences("notes_prefs", Context.MODE_PRIVATE)
        val json = sharedPrefs.getString("notes_list", null)
        val gson = Gson()
        // Clearing first keeps repeated loads from duplicating notes; a missing key leaves the
        // list empty.
        allNotes.clear()
        if (json != null) {
            // The TypeToken keeps the element type that generic erasure would drop, so Gson builds
            // Note objects rather than maps.
            val type = object : TypeToken<MutableList<Note>>() {}.type
            val savedNotes: MutableList<Note> = gson.fromJson(json, type)
            allNotes.addAll(savedNotes)
        }
    }

    private fun saveNote() {
        val title = binding.etNoteTitle.text.toString().trim()
        val content = binding.etNoteContent.text.toString().trim()

        if (title.isEmpty() && content.isEmpty()) {
            Toast.makeText(this, "Note is empty!", Toast.LENGTH_SHORT).show()
            return
        }

        // Day/month/year with a 12-hour clock and AM/PM marker, in the device locale; it is
        // recomputed on every save.
        val dateStr = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.getDefault()).format(Date())

        // An existing note is replaced at its index, keeping list order; a new note gets the
        // current epoch milliseconds as its id and is appended to the end.
        if (noteId != null) {
            val index = allNotes.indexOfFirst { it.id == noteId }
            if (index != -1) {
                allNotes[index] = Note(noteId!!, title, content, dateStr, selectedColor)
            }
        } else {
            noteId = System.currentTimeMillis().toString()
            allNotes.add(Note(noteId!!, title, content, dateStr, selectedColor))
        }

        val sharedPrefs = getSharedPreferences("notes_prefs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        val gson = Gson()
        // The whole list is serialised and written asynchronously by apply().
        editor.putString("notes_list", gson.toJson(allNotes))
        editor.apply()

        Toast.makeText(this, "Note saved", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun deleteNote() {
        if (noteId != null) {
            // Removes every entry with this id; when noteId is null the method does nothing.
            allNotes.removeAll { it.id == noteId }
            val sharedPrefs = getSharedPreferences("notes_prefs", Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            val gson = Gson()
            editor.putString("notes_list", gson.toJson(allNotes))
            editor.apply()
            Toast.makeText(this, "Note deleted", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun showShareDialog() {
        val options = arrayOf("Share as Text", "Share as Image")
        AlertDialog.Builder(this)
            .setTitle("Share Note")
            .setItems(options) { _, which ->
                if (which == 0) shareAsText() else shareAsImage()
            }
            .show()
    }

    private fun shareAsText() {
        val title = binding.etNoteTitle.text.toString().trim()
        val content = binding.etNoteContent.text.toString().trim()
        // Title and content are joined by a blank line; with no title, only the content is sent,
        // so both blank gives an empty string.
        val shareText = if (title.isNotEmpty()) "$title\n\n$content" else content

        if (shareText.isEmpty()) {
            Toast.makeText(this, "Nothing to share", Toast.LENGTH_SHORT).show()
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Note"))
    }

    private fun shareAsImage() {
        // Hide EditText cursors during screenshot
        binding.etNoteTitle.isCursorVisible = false
        // Cursors are hidden so they are not drawn into the bitmap, and restored right after
        // drawing.
        binding.etNoteContent.isCursorVisible = false

        val view = binding.llNoteContainer
        // The bitmap takes the container's current laid-out size, and draw renders its background
        // colour along with the text.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // Restore EditText cursors
        binding.etNoteTitle.isCursorVisible = true
        binding.etNoteContent.isCursorVisible = true

        try {
            val cachePath = File(cacheDir, "images")
            cachePath.mkdirs()
            // A fixed file name means each image share overwrites the previous one.
            val file = File(cachePath, "shared_note.png")
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()

            // The authority must match a provider declared as the package name plus
            // ".fileprovider"; the read-grant flag lets the receiving app open the URI.
            val contentUri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, contentUri)
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_SUBJECT, binding.etNoteTitle.text.toString().trim())
            }
            startActivity(Intent.createChooser(shareIntent, "Share Note Image"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Failed to share image: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
