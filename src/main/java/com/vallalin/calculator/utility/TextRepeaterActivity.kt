/*
 * Reads a text and a count, builds the repeated string when the repeat button is pressed and keeps
 * it in result, which the copy and share buttons then read. The separator chip group picks how
 * copies are joined, and the custom separator box is read only at the moment of repeating. Nothing
 * is produced until a repeat passes all checks, so before that copy and share report that there is
 * nothing to use.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityTextRepeaterBinding

/**
 * Repeats a text a given number of times, joined by the chosen separator; the index chip numbers
 * each copy on its own line instead ("1. text").
 */
class TextRepeaterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTextRepeaterBinding
    /**
     * Holds the last successful repeat. It stays empty until then, because the input must be
     * non-empty and the count at least 1.
     */
    private var result = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextRepeaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            // Runs after finish() so the closing screen slides out to the right.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        // The custom separator box is only shown while its chip is chosen.
        binding.chipGroupSeparator.setOnCheckedChangeListener { _, checkedId ->
            binding.etCustomSeparator.visibility =
                if (checkedId == R.id.chipCustom) View.VISIBLE else View.GONE
        }

        binding.btnRepeat.setOnClickListener { repeatText() }
        binding.tvClearInput.setOnClickListener { binding.etInput.setText("") }
        binding.btnCopy.setOnClickListener { copyResult() }
        binding.btnShare.setOnClickListener { shareResult() }
    }

    private fun repeatText() {
        // The text is used as typed, spaces included; only the count is trimmed.
        val text = binding.etInput.text.toString()
        val countText = binding.etCount.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter text to repeat", Toast.LENGTH_SHORT).show()
            return
        }
        if (countText.isEmpty()) {
            Toast.makeText(this, "Please enter the number of repetitions", Toast.LENGTH_SHORT).show()
            return
        }
        // toIntOrNull gives null for non-digits and for values past the Int range, such as
        // "99999999999", so both fall into the range check below.
        val count = countText.toIntOrNull()
        // The result is held in memory and shown in one TextView, so the count is kept bounded.
        if (count == null || count < 1 || count > MAX_COUNT) {
            Toast.makeText(this, "Enter a count from 1 to $MAX_COUNT", Toast.LENGTH_SHORT).show()
            return
        }

        result = when (binding.chipGroupSeparator.checkedChipId) {
            // Index numbering ignores separators: "hi" three times gives "1. hi\n2. hi\n3. hi".
            R.id.chipIndex -> (1..count).joinToString("\n") { "$it. $text" }
            R.id.chipSpace -> List(count) { text }.joinToString(" ")
            // For "hi" three times this gives "hi, hi, hi".
            R.id.chipComma -> List(count) { text }.joinToString(", ")
            // An empty custom separator joins the copies with nothing between them.
            R.id.chipCustom -> List(count) { text }.joinToString(binding.etCustomSeparator.text.toString())
            else -> List(count) { text }.joinToString("\n")
        }

        binding.tvResult.text = result
        // The character count includes separators, so "hi, hi, hi" counts 10.
        binding.tvStats.text = "Repetitions: $count | Characters: ${result.length}"
        binding.cardResult.visibility = View.VISIBLE
    }

    private fun copyResult() {
        if (result.isEmpty()) {
            Toast.makeText(this, "Nothing to copy", Toast.LENGTH_SHORT).show()
            return
        }
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Repeated text", result))
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareResult() {
        if (result.isEmpty()) {
            Toast.makeText(this, "Nothing to share", Toast.LENGTH_SHORT).show()
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Sends plain text, so the chooser offers any app that accepts shared text.
            putExtra(Intent.EXTRA_TEXT, result)
        }
        startActivity(Intent.createChooser(shareIntent, "Share text via"))
    }

    companion object {
        /**
         * Upper bound for the count check in repeatText, and the number shown in its error toast.
         */
        private const val MAX_COUNT = 10000
    }
}
