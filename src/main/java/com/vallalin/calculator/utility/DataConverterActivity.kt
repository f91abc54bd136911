/*
 * Converts a number typed in one data-size unit into every listed unit and shows each result as a
 * row that can be copied. Both the text field and the unit spinner call updateResults. It turns
 * the input into bytes with the chosen unit's factor, divides by each unit's factor, formats each
 * result and hands the rows to ConversionAdapter. The units list drives both the spinner labels
 * and the conversion, so spinner positions index it directly. Tapping a row's copy icon calls
 * copyToClipboard with that row's value and symbol.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ActivityDataConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import kotlin.math.pow
import kotlin.math.abs

class DataConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDataConverterBinding
    private lateinit var adapter: ConversionAdapter

    // Base unit: Byte
    data class DataUnit(val name: String, val symbol: String, val factorToByte: Double)
    
    /**
     * The order here sets both the spinner positions and the order of the result rows, because
     * updateResults indexes this list with the spinner's selected position.
     */
    private val units = listOf(
        DataUnit("Bit", "bit", 0.125),
        DataUnit("Byte", "B", 1.0),
        DataUnit("Kilobyte", "KB", 1024.0),
        DataUnit("Megabyte", "MB", 1024.0.pow(2)),
        DataUnit("Gigabyte", "GB", 1024.0.pow(3)),
        DataUnit("Terabyte", "TB", 1024.0.pow(4)),
        DataUnit("Petabyte", "PB", 1024.0.pow(5))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        /**
         * Both listeners end in adapter.updateData, so the lateinit adapter set in
         * setupRecyclerView must be assigned before the first updateResults call reaches it.
         */
        setupSpinner()
        setupRecyclerView()
        setupInput()
    }

    private fun setupSpinner() {
        val unitNames = units.map { it.name }
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitNames)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFromUnit.adapter = spinnerAdapter

        binding.spinnerFromUnit.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Reruns the conversion on the current text whenever the source unit changes.
                updateResults()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerView() {
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    private fun setupInput() {
        binding.etValue.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResults()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // An empty field or a lone decimal point clears the list instead of showing results.
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        // Other text that does not parse, such as a lone minus sign, returns without touching the
        // adapter, so the previous rows stay on screen.
        val value = inputStr.toDoubleOrNull() ?: return
        val fromIndex = binding.spinnerFromUnit.selectedItemPosition
        val fromUnit = units[fromIndex]

        // Convert input to Bytes
        val baseValue = value * fromUnit.factorToByte

        // Convert Bytes to all units
        val resultList = units.map { unit ->
            val result = baseValue / unit.factorToByte
            val formattedValue = formatValue(result)
            ConversionResult(unit.name, formattedValue, unit.symbol)
        }

        adapter.updateData(resultList)
    }

    private fun formatValue(value: Double): String {
        return when {
            // Zero needs its own branch because otherwise it would pass the under-0.000001 test
            // and print in exponent form.
            value == 0.0 -> "0"
            // Magnitudes under 0.000001 or over 10^12 use exponent form, of either sign.
            abs(value) < 0.000001 || abs(value) > 1_000_000_000_000 -> {
                // Scientific for very small or very large
                java.text.DecimalFormat("0.######E0").format(value)
            }
            else -> {
                // Up to 6 decimal places, strip trailing zeros
                java.math.BigDecimal.valueOf(value)
                    .setScale(6, java.math.RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString()
            }
        }
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip text joins the shown value and the unit symbol with a space, for example "1536
        // KB"; "Data Value" is only the clip's label.
        val clip = ClipData.newPlainText("Data Value", "$value $unit")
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
            // Replaces the whole list and redraws every row, with no per-item diffing.
            notifyDataSetChanged()
        }

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemConversionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvUnitName.text = "${item.unitName} (${item.symbol})"
            holder.binding.tvValue.text = item.value
            // The listener captures this row's item at bind time, so a recycled view that is bound
            // again copies its new item.
            holder.binding.ivCopy.setOnClickListener {
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount() = items.size
    }
}
