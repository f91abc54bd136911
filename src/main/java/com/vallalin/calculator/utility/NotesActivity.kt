package com.vallalin.calculator.utility

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalin.calculator.utility.databinding.ItemNoteBinding
import java.util.Locale

/**
 * Lists the notes that NoteEditorActivity saves (notes_prefs / notes_list), newest first, with a
 * search over title and content. The list is read again every time the screen comes back.
 */
class NotesActivity : AppCompatActivity() {

    private lateinit var rvNotes: RecyclerView
    private lateinit var tvEmptyState: TextView
    private lateinit var adapter: NoteAdapter
    private val allNotes = mutableListOf<Note>()
    private val filteredNotes = mutableListOf<Note>()
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)
        AdManager.addBannerAdToActivity(this)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        rvNotes = findViewById(R.id.rvNotes)
        tvEmptyState = findViewById(R.id.tvEmptyState)
        adapter = NoteAdapter(filteredNotes) { note ->
            startActivity(Intent(this, NoteEditorActivity::class.java).putExtra("NOTE_ID", note.id))
        }
        rvNotes.layoutManager = LinearLayoutManager(this)
        rvNotes.adapter = adapter

        findViewById<FloatingActionButton>(R.id.fabAddNote).setOnClickListener {
            startActivity(Intent(this, NoteEditorActivity::class.java))
        }

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(text: String?) = false
                override fun onQueryTextChange(text: String?): Boolean {
                    query = text.orEmpty()
                    filter()
                    return true
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The editor saves and finishes, so coming back is when the stored list may have changed.
        loadNotes()
        filter()
    }

    private fun loadNotes() {
        val json = getSharedPreferences("notes_prefs", Context.MODE_PRIVATE).getString("notes_list", null)
        allNotes.clear()
        if (json != null) {
            val type = object : TypeToken<MutableList<Note>>() {}.type
            val saved: MutableList<Note> = Gson().fromJson(json, type)
            // Stored in the order they were added; the newest is shown first.
            allNotes.addAll(saved.reversed())
        }
    }

    /**
     * Keeps the notes whose title or content contains the query, ignoring case; a blank query
     * keeps all of them.
     */
    private fun filter() {
        val q = query.trim().lowercase(Locale.ROOT)
        filteredNotes.clear()
        filteredNotes.addAll(allNotes.filter {
            q.isEmpty() || it.title.lowercase(Locale.ROOT).contains(q) ||
                it.content.lowercase(Locale.ROOT).contains(q)
        })
        adapter.notifyDataSetChanged()
        tvEmptyState.text = if (allNotes.isEmpty()) "No notes yet. Tap + to add one." else "No matching notes"
        tvEmptyState.visibility = if (filteredNotes.isEmpty()) View.VISIBLE else View.GONE
        rvNotes.visibility = if (filteredNotes.isEmpty()) View.GONE else View.VISIBLE
    }

    class NoteAdapter(
        private val notes: List<Note>,
        private val onClick: (Note) -> Unit
    ) : RecyclerView.Adapter<NoteAdapter.VH>() {

        class VH(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val note = notes[position]
            holder.binding.tvNoteTitle.text = note.title
            holder.binding.tvNoteTitle.visibility = if (note.title.isEmpty()) View.GONE else View.VISIBLE
            holder.binding.tvNoteContent.text = note.content
            holder.binding.tvNoteDate.text = note.date
            // A malformed stored colour falls back to white, as in the editor.
            val color = try { Color.parseColor(note.color) } catch (e: Exception) { Color.WHITE }
            holder.binding.cardNote.setCardBackgroundColor(color)
            holder.binding.root.setOnClickListener { onClick(note) }
        }

        override fun getItemCount() = notes.size
    }
}
