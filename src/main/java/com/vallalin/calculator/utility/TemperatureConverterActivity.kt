/*
 * Converts a typed temperature from the unit picked in a spinner into all five supported units and
 * shows them as a list of copyable rows. Changes to the text field or the spinner both call
 * updateResults. That method normalises the input to Celsius, derives every unit from that value,
 * formats each result and hands the list to ConversionAdapter. Tapping a row's copy icon goes back
 * through a callback to copyToClipboard. The unitNames list is shared: it fills the spinner,
 * drives the conversion branches and sets the row order.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ActivityTemperatureConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class TemperatureConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTemperatureConverterBinding
    private lateinit var adapter: ConversionAdapter

    /**
     * The when branches in updateResults compare against these exact strings, and the spinner is
     * built from this list, so renaming or reordering an entry changes both the menu and the
     * result rows.
     */
    private val unitNames = listOf("Celsius", "Fahrenheit", "Kelvin", "Rankine", "Reaumur")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemperatureConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

        // Fires on every keystroke, so the list is rebuilt while the user types.
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResults()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupSpinner() {
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitNames)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFromUnit.adapter = spinnerAdapter

        binding.spinnerFromUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateResults()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerView() {
        // Rows report their formatted value and symbol, and this lambda turns that into a
        // clipboard copy.
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // Clears the list for text that is empty or only a sign or point, since those are valid
        // partial entries. Other text that fails to parse returns early and leaves the previous
        // results on screen.
        if (inputStr.isEmpty() || inputStr == "-" || inputStr == "." || inputStr == "-.") {
            adapter.updateData(emptyList())
            return
        }

        val inputValue = inputStr.toDoubleOrNull() ?: return

        // The spinner's position indexes the same list that filled it. For example, Fahrenheit
        // with 212 gives (212 - 32) * 5 / 9 = 100 °C, then 212 °F, 373.15 K, 671.67 °R and 80 °Re.
        val fromUnit = unitNames[binding.spinnerFromUnit.selectedItemPosition]

        // 1. Convert input to Celsius
        val tempInCelsius = when (fromUnit) {
            "Celsius" -> inputValue
            "Fahrenheit" -> (inputValue - 32) * 5 / 9
            "Kelvin" -> inputValue - 273.15
            "Rankine" -> (inputValue - 491.67) * 5 / 9
            "Reaumur" -> inputValue * 1.25
            else -> inputValue
        }

        // 2. Calculate all units from Celsius
        val results = unitNames.map { name ->
            val valInUnit = when (name) {
                "Celsius" -> tempInCelsius
                "Fahrenheit" -> tempInCelsius * 9 / 5 + 32
                "Kelvin" -> tempInCelsius + 273.15
                "Rankine" -> (tempInCelsius + 273.15) * 9 / 5
                "Reaumur" -> tempInCelsius * 0.8
                else -> tempInCelsius
            }
            
            val symbol = when(name) {
                "Celsius" -> "°C"
                "Fahrenheit" -> "°F"
                "Kelvin" -> "K"
                "Rankine" -> "°R"
                "Reaumur" -> "°Re"
                else -> ""
            }

            // Each value is stored already formatted as text, so the adapter and clipboard never
            // see the raw double.
            ConversionResult(name, formatValue(valInUnit), symbol)
        }

        adapter.updateData(results)
    }

    private fun formatValue(value: Double): String {
        // Returns early so that zero never reaches the scientific branch, where abs(0) < 1e-5
        // would otherwise be true.
        if (value == 0.0) return "0"
        // Very small or very large magnitudes use scientific notation with up to six fraction
        // digits; 0.000001 becomes "1E-6".
        return if (abs(value) < 1e-5 || abs(value) > 1e9) {
            DecimalFormat("0.######E0").format(value)
        } else {
            // Rounds to four decimals and drops trailing zeros. 1.23456 becomes "1.2346", and
            // 100.0 becomes "100" because toPlainString avoids the 1E+2 form.
            BigDecimal.valueOf(value)
                .setScale(4, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        }
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The unit argument is the symbol, so the copied text looks like "100 °C".
        val clip = ClipData.newPlainText("Temperature Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        fun updateData(newItems: List<ConversionResult>) {
            items = newItems
            // Rebinds every row. The list never holds more than five items, so this stays cheap.
            notifyDataSetChanged() 
        }

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemConversionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The label is built from the unit name and symbol, for example "Kelvin (K)".
            holder.binding.tvUnitName.text = "${item.unitName} (${item.symbol})"
            holder.binding.tvValue.text = item.value
            
            // The listener is replaced on each bind, so a recycled holder copies the item it
            // currently shows.
            holder.binding.ivCopy.setOnClickListener {
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount() = items.size
    }
}
