/*
 * Converts a number typed in one chosen time unit into every unit in a fixed list, and shows each
 * result as a row whose copy icon puts that value on the clipboard. Editing the text field or
 * picking a source unit both call updateResults. It scales the input to seconds, divides by each
 * target unit's factor, formats the number and hands the new rows to the adapter. The adapter
 * keeps only the latest rows and swaps them all at once, so it must be assigned before
 * updateResults first runs.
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

import com.vallalin.calculator.utility.databinding.ActivityTimeConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class TimeConverterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTimeConverterBinding
    private lateinit var adapter: ConversionAdapter

    /**
     * factorToSecond is the number of seconds in one of this unit, so every conversion goes
     * through seconds.
     */
    data class TimeUnit(
        val name: String,
        val symbol: String,
        val factorToSecond: Double
    )

    /**
     * This order sets both the spinner entries and the row order, and the spinner's selected
     * position indexes straight into this list.
     */
    private val units = listOf(
        TimeUnit("Second", "s", 1.0),
        TimeUnit("Millisecond", "ms", 0.001),
        TimeUnit("Microsecond", "μs", 0.000001),
        TimeUnit("Nanosecond", "ns", 0.000000001),
        TimeUnit("Minute", "min", 60.0),
        TimeUnit("Hour", "h", 3600.0),
        TimeUnit("Day", "d", 86400.0),
        TimeUnit("Week", "wk", 604800.0),
        TimeUnit("Month (30 days)", "mo", 2592000.0),
        TimeUnit("Year (365 days)", "yr", 31536000.0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateResults() }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupSpinner() {
        val unitNames = units.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFromUnit.adapter = adapter

        binding.spinnerFromUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateResults()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerView() {
        adapter = ConversionAdapter(emptyList()) { value, unit -> copyToClipboard(value, unit) }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // A lone "." is a normal first keystroke but not a number, so the rows are cleared instead
        // of showing stale results.
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        // Other text that does not parse, such as a lone "-", returns without clearing, so the
        // previous rows stay visible.
        val inputValue = inputStr.toDoubleOrNull() ?: return
        val fromUnit = units[binding.spinnerFromUnit.selectedItemPosition]
        
        // Convert to base unit (Seconds)
        val baseValue = inputValue * fromUnit.factorToSecond

        // Example: 90 min gives a baseValue of 5400 s, and the Hour row is 5400 / 3600 = 1.5.
        val results = units.map { toUnit ->
            val convertedValue = baseValue / toUnit.factorToSecond
            ConversionResult(toUnit.name, formatValue(convertedValue), toUnit.symbol)
        }
        adapter.updateData(results)
    }

    private fun formatValue(value: Double): String {
        if (value == 0.0) return "0"
        // Values below 0.00001 or above 1e9 are shown in scientific notation with up to six
        // fraction digits, e.g. 1 yr in ns is 3.1536E16. Negative input is judged by its
        // magnitude.
        if (abs(value) < 0.00001 || abs(value) > 1000000000) {
            return DecimalFormat("0.######E0").format(value)
        }
        
        // BigDecimal.valueOf goes through the Double's shortest string form. Rounding to six
        // places and stripping zeros turns 1 min in hours (0.01666…) into 0.016667, and
        // toPlainString keeps 1500 from printing as 1.5E+3.
        val bd = BigDecimal.valueOf(value)
        return bd.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text joins the shown value and symbol with a space, e.g. "1.5 h".
        val clip = ClipData.newPlainText("Time Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        /**
         * The whole list is replaced, so every row is rebound instead of computing per-item
         * changes.
         */
        fun updateData(newItems: List<ConversionResult>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemConversionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvUnitName.text = "${item.unitName} (${item.symbol})"
            holder.binding.tvValue.text = item.value
            // The listener is set again on each bind, so a recycled row copies its current item
            // and not the one it showed before.
            holder.binding.ivCopy.setOnClickListener { onCopyClicked(item.value, item.symbol) }
        }

        override fun getItemCount() = items.size

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * value holds the already formatted text, so the clipboard receives exactly what the row
     * displays.
     */
    data class ConversionResult(val unitName: String, val value: String, val symbol: String)
}
