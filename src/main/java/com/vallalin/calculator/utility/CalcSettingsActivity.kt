/*
 * Shows a settings screen whose three dropdowns and one switch take their starting state from the
 * private "CalcSettings" preferences and write every change straight back. Each dropdown stores
 * the selected position index, not its label, so the order of each label array fixes what a stored
 * number means. Saves use apply(), which returns at once and writes in the background. The
 * toolbar's navigation button just closes the screen.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.vallalin.calculator.utility.databinding.ActivityCalcSettingsBinding

class CalcSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCalcSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalcSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // When a key is absent the defaults used below are index 0, 1 and 0 for the dropdowns and
        // true for vibration.
        val prefs = getSharedPreferences("CalcSettings", MODE_PRIVATE)

        // Font Style
        val fonts = arrayOf("Default", "Monospace", "Serif")
        // Picking "Serif" saves 2, so reordering this array changes what existing saved values
        // select.
        binding.spinnerFont.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, fonts)
        // The stored index is applied before the listener is attached. The spinner's usual first
        // selection callback then only rewrites the same value.
        binding.spinnerFont.setSelection(prefs.getInt("font_style_idx", 0))
        binding.spinnerFont.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                prefs.edit().putInt("font_style_idx", position).apply()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // Text Size
        val sizes = arrayOf("Small", "Medium", "Large")
        binding.spinnerSize.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sizes)
        // Default 1 selects "Medium" when nothing has been saved yet.
        binding.spinnerSize.setSelection(prefs.getInt("text_size_idx", 1))
        binding.spinnerSize.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                prefs.edit().putInt("text_size_idx", position).apply()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // Numeral Type
        val numerals = arrayOf("English", "Bengali", "Arabic")
        binding.spinnerNumeral.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, numerals)
        binding.spinnerNumeral.setSelection(prefs.getInt("numeral_type_idx", 0))
        binding.spinnerNumeral.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                prefs.edit().putInt("numeral_type_idx", position).apply()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // Vibrate on Key Press
        binding.switchVibrate.isChecked = prefs.getBoolean("vibrate", true)
        // The listener is attached after isChecked is set, so restoring the saved state does not
        // trigger a write.
        binding.switchVibrate.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("vibrate", isChecked).apply()
        }
    }
}
