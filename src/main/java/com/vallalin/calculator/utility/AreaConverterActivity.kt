/*
 * Converts an area typed into a text field from the unit picked in a spinner into every unit in
 * the table, and lists each result in rows that copy their value to the clipboard. Each text
 * change or spinner selection calls updateResults. It scales the input to square meters with the
 * source unit's factor, divides by each target unit's factor, formats the numbers and hands the
 * whole list to ConversionAdapter. The adapter keeps only the latest list. updateResults reads the
 * lateinit adapter, so setupRecyclerView must run before it is first called.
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
import com.vallalin.calculator.utility.databinding.ActivityAreaConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class AreaConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAreaConverterBinding
    private lateinit var adapter: ConversionAdapter

    data class AreaUnit(
        val name: String,
        val symbol: String,
        val factorToMeter: Double // Factor to convert to Square Meters
    )

    /**
     * Spinner positions index this list directly, so its order fixes both the spinner entries and
     * the row order. Example: 1 ha is 10000 m², and 10000 / 4046.8564224 ≈ 2.471054 ac.
     */
    private val units = listOf(
        AreaUnit("Square Meter", "m²", 1.0),
        AreaUnit("Square Kilometer", "km²", 1000000.0),
        AreaUnit("Square Centimeter", "cm²", 0.0001),
        AreaUnit("Square Millimeter", "mm²", 0.000001),
        AreaUnit("Hectare", "ha", 10000.0),
        AreaUnit("Acre", "ac", 4046.8564224),
        AreaUnit("Square Mile", "mi²", 2589988.110336),
        AreaUnit("Square Yard", "yd²", 0.83612736),
        AreaUnit("Square Foot", "ft²", 0.09290304),
        AreaUnit("Square Inch", "in²", 0.00064516)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAreaConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

        /**
         * Results are recomputed on every keystroke; only onTextChanged does work.
         */
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateResults()
            }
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
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // Empty input clears the list instead of showing zeros.
        if (inputStr.isEmpty()) {
            adapter.updateData(emptyList())
            return
        }

        // Text that does not parse, such as "-" or ".", becomes 0.0, so every row shows "0" rather
        // than clearing.
        val value = inputStr.toDoubleOrNull() ?: 0.0
        // The position is a valid index into units because the spinner adapter was built from this
        // same list in the same order.
        val fromIndex = binding.spinnerFromUnit.selectedItemPosition
        val fromUnit = units[fromIndex]

        // Normalize to base (m²)
        val valueInMeters = value * fromUnit.factorToMeter

        // Every unit is a target, including the source unit itself. Example: 2 km² is 2000000 m²,
        // and dividing by 0.09290304 gives about 21527820.83 ft², which is shown in plain form.
        val results = units.map { toUnit ->
            val result = valueInMeters / toUnit.factorToMeter
            ConversionResult(toUnit.name, formatValue(result), toUnit.symbol)
        }
        adapter.updateData(results)
    }

    /**
     * Plain notation covers only magnitudes from 0.00001 to 1000000000, of either sign. Anything
     * outside that range uses scientific form.
     */
    private fun formatValue(value: Double): String {
        // Exact zero is caught first so it never reaches the scientific branch, where abs(0) <
        // 0.00001 would hold.
        return if (value == 0.0) "0"
        else if (abs(value) < 0.00001 || abs(value) > 1000000000) {
             // The mantissa keeps up to six fraction digits, so 1.5e-7 formats as "1.5E-7".
             DecimalFormat("0.######E0").format(value)
        } else {
            // BigDecimal.valueOf takes the double's shortest decimal text, so rounding applies to
            // that text. The value is rounded half up to six decimals and trailing zeros are
            // dropped: 2.5000001 becomes "2.5". toPlainString keeps 100.0 as "100" rather than
            // "1E+2".
            BigDecimal.valueOf(value)
                .setScale(6, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        }
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the value followed by the unit symbol, for example "2.471054 ac".
        val clip = ClipData.newPlainText("Area Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    /**
     * The list is replaced as a whole, and updateData calls notifyDataSetChanged so every visible
     * row rebinds.
     */
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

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
            // The listener is set again on every bind, so a recycled row copies the item it now
            // shows.
            holder.binding.ivCopy.setOnClickListener {
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
