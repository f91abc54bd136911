/*
 * Converts a typed length into every unit in the list and shows the results as rows that can be
 * copied. Editing the text and changing the spinner both call updateResults. It turns the input
 * into meters using the selected unit's factor, then divides by each unit's factor, formats the
 * numbers and hands the list to ConversionAdapter. A tapped row sends its value and symbol back
 * through the adapter's callback to copyToClipboard. The adapter is a lateinit field set in
 * setupRecyclerView, and updateResults depends on it.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.vallalin.calculator.utility.databinding.ActivityLengthConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class LengthConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLengthConverterBinding
    /**
     * Created once in setupRecyclerView; later updates swap only its item list.
     */
    private lateinit var adapter: ConversionAdapter

    // Standard Length Units mapping to Meters
    // Factor represents: 1 Unit = Factor Meters
    private val units = listOf(
        LengthUnit("Meter", "m", 1.0),
        LengthUnit("Kilometer", "km", 1000.0),
        LengthUnit("Centimeter", "cm", 0.01),
        LengthUnit("Millimeter", "mm", 0.001),
        LengthUnit("Micrometer", "µm", 1e-6),
        LengthUnit("Nanometer", "nm", 1e-9),
        LengthUnit("Mile", "mi", 1609.344),
        LengthUnit("Yard", "yd", 0.9144),
        LengthUnit("Foot", "ft", 0.3048),
        LengthUnit("Inch", "in", 0.0254)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLengthConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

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
        // Spinner positions follow the order of units, so a selected position indexes units
        // directly in updateResults.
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
        // The lambda lets the adapter report a tapped row without holding a reference to the
        // activity.
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    /**
     * Rebuilds every row from scratch on each keystroke or unit change, since the list is small
     * and fixed in size.
     */
    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // Empty input clears the list instead of showing zeros.
        if (inputStr.isEmpty()) {
            adapter.updateData(emptyList())
            return
        }

        // Text that does not parse, such as "-" or ".", becomes 0.0, so every row shows "0".
        val inputValue = inputStr.toDoubleOrNull() ?: 0.0
        val fromIndex = binding.spinnerFromUnit.selectedItemPosition
        // Example: 2 km gives 2 * 1000 = 2000 m, and 2000 / 0.3048 gives 6561.67979002… ft, which
        // is shown as "6561.67979".
        val fromUnit = units[fromIndex]

        // 1. Convert to Base Unit (Meters)
        val valueInMeters = inputValue * fromUnit.factorToMeter

        // 2. Convert to All Units
        val results = units.map { toUnit ->
            val convertedValue = valueInMeters / toUnit.factorToMeter
            // The value is stored already formatted, so the adapter and clipboard show the same
            // text.
            ConversionResult(
                unitName = toUnit.name,
                value = formatValue(convertedValue),
                symbol = toUnit.symbol
            )
        }

        adapter.updateData(results)
    }

    private fun formatValue(value: Double): String {
        // Catches zero before the magnitude test, because abs(0) < 0.00001 would otherwise make it
        // "0E0".
        if (value == 0.0) return "0"
        // If value is very small or very large, use scientific notation
        if (abs(value) < 0.00001 || abs(value) > 1_000_000_000) {
            // Example: 1.5e-7 m is shown as "1.5E-7", with at most six digits after the point.
            return DecimalFormat("0.######E0").format(value)
        }
        // Otherwise round to 6 decimals and remove trailing zeros
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the value followed by the symbol, e.g. "6561.67979 ft".
        val clip = ClipData.newPlainText("Length Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    // --- Data Models & Adapter ---

    data class LengthUnit(val name: String, val symbol: String, val factorToMeter: Double)
    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    /**
     * items is replaced as a whole by updateData and never changed in place.
     */
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        fun updateData(newItems: List<ConversionResult>) {
            items = newItems
            // Redraws every row, because the whole list changes on each update.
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

            // The listener is set again on each bind, so a recycled holder copies its current item
            // and not the one it showed before.
            holder.binding.ivCopy.setOnClickListener {
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount() = items.size

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
