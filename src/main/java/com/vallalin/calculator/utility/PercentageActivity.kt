/*
 * Runs a screen with three percentage calculators, each recomputed on every keystroke from its own
 * pair of inputs: X% of Y, X as a percent of Y, and the percent change from X to Y. Each pair
 * shares one TextWatcher, so an edit to either field reruns only that pair's calculation. Empty
 * input shows a zero placeholder, text that doesn't parse counts as 0.0, and a zero divisor shows
 * "Error". The clear button empties all six fields, which fires the watchers again so every result
 * falls back to its placeholder.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityPercentageBinding

class PercentageActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the watchers are attached, so every calculation can use it.
     */
    private lateinit var binding: ActivityPercentageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPercentageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The slide animations run in the reverse direction for leaving this screen.
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnClear.setOnClickListener { clearAllFields() }

        setupTextWatchers()
    }

    private fun setupTextWatchers() {
        // Format 1: X% of Y
        val watcher1 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // onTextChanged runs once the new text is in place, so the calculation reads the
            // updated field values.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = calculateFormat1()
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etFormat1X.addTextChangedListener(watcher1)
        binding.etFormat1Y.addTextChangedListener(watcher1)

        // Format 2: X is what % of Y
        val watcher2 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = calculateFormat2()
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etFormat2X.addTextChangedListener(watcher2)
        binding.etFormat2Y.addTextChangedListener(watcher2)

        // Format 3: % increase/decrease
        val watcher3 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = calculateFormat3()
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etFormat3X.addTextChangedListener(watcher3)
        binding.etFormat3Y.addTextChangedListener(watcher3)
    }

    private fun calculateFormat1() {
        val xStr = binding.etFormat1X.text.toString()
        val yStr = binding.etFormat1Y.text.toString()
        if (xStr.isNotEmpty() && yStr.isNotEmpty()) {
            // Text such as "." or "-" is non-empty but doesn't parse, so it counts as 0.0 rather
            // than showing the placeholder.
            val x = xStr.toDoubleOrNull() ?: 0.0
            val y = yStr.toDoubleOrNull() ?: 0.0
            // Example: X=20, Y=50 gives (20/100)*50 = 10.00.
            val result = (x / 100) * y
            // String.format uses the default locale, so the decimal separator can be a comma.
            binding.tvFormat1Result.text = String.format("%.2f", result)
        } else binding.tvFormat1Result.text = "0.00"
    }

    private fun calculateFormat2() {
        val xStr = binding.etFormat2X.text.toString()
        val yStr = binding.etFormat2Y.text.toString()
        if (xStr.isNotEmpty() && yStr.isNotEmpty()) {
            val x = xStr.toDoubleOrNull() ?: 0.0
            val y = yStr.toDoubleOrNull() ?: 0.0
            if (y != 0.0) {
                // Example: X=25, Y=200 gives (25/200)*100 = 12.50 %.
                val result = (x / y) * 100
                // %% prints a literal percent sign.
                binding.tvFormat2Result.text = String.format("%.2f %%", result)
            } else binding.tvFormat2Result.text = "Error"
        } else binding.tvFormat2Result.text = "0.00 %"
    }

    private fun calculateFormat3() {
        val xStr = binding.etFormat3X.text.toString()
        val yStr = binding.etFormat3Y.text.toString()
        if (xStr.isNotEmpty() && yStr.isNotEmpty()) {
            val x = xStr.toDoubleOrNull() ?: 0.0
            val y = yStr.toDoubleOrNull() ?: 0.0
            // X is the base value here, so only X equal to zero is rejected.
            if (x != 0.0) {
                // Example: X=80, Y=100 gives (20/80)*100 = +25.00 %, and X=100, Y=80 gives -20.00
                // %.
                val result = ((y - x) / x) * 100
                // Negative results already carry a minus sign from the format, and zero gets no
                // sign.
                val prefix = if (result > 0) "+" else ""
                binding.tvFormat3Result.text = String.format("%s%.2f %%", prefix, result)

                // Growth, decline and no change each get their own text color.
                if (result > 0) binding.tvFormat3Result.setTextColor(Color.parseColor("#10B981"))
                else if (result < 0) binding.tvFormat3Result.setTextColor(Color.parseColor("#EF4444"))
                else binding.tvFormat3Result.setTextColor(Color.parseColor("#333333"))

            } else binding.tvFormat3Result.text = "Error"
        } else binding.tvFormat3Result.text = "0.00 %"
    }

    private fun clearAllFields() {
        // Each clear fires that field's watcher, so every result is reset to its placeholder
        // without any extra code.
        binding.etFormat1X.text.clear()
        binding.etFormat1Y.text.clear()
        binding.etFormat2X.text.clear()
        binding.etFormat2Y.text.clear()
        binding.etFormat3X.text.clear()
        binding.etFormat3Y.text.clear()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token to use, and the keyboard is left as it is.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
