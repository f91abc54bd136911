/*
 * Converts a typed weight from the selected unit into every unit in a fixed table and lists the
 * results, each with a copy button. Editing the number and changing the spinner both call
 * updateResults. It scales the input to kilograms, divides by each target unit's factor, formats
 * the figures and hands them to the adapter. The spinner and the result list are both built from
 * the same units list, so a spinner position indexes straight into it. The adapter holds only
 * preformatted strings and reports copy taps back to the activity through a callback.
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
import com.vallalin.calculator.utility.databinding.ActivityWeightConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class WeightConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWeightConverterBinding
    private lateinit var adapter: ConversionAdapter

    data class WeightUnit(
        val name: String,
        val symbol: String,
        val factorToKg: Double
    )

    /**
     * Each factor is the number of kilograms in one of that unit. Spinner entries and result rows
     * both follow this list's order, so reordering it reorders both together.
     */
    private val units = listOf(
        WeightUnit("Kilogram", "kg", 1.0),
        WeightUnit("Gram", "g", 0.001),
        WeightUnit("Milligram", "mg", 0.000001),
        WeightUnit("Metric Ton", "t", 1000.0),
        WeightUnit("Pound", "lb", 0.45359237),
        WeightUnit("Ounce", "oz", 0.0283495231),
        WeightUnit("Carat", "ct", 0.0002)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeightConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)
        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

        /**
         * The watcher is attached after setupRecyclerView because updateResults reads the lateinit
         * adapter, which would throw if it were read before being assigned.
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
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    /**
     * Rebuilds the whole result list from the current text and spinner position. Each unit's value
     * goes through kilograms: input times the source factor, then divided by the target factor.
     */
    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // Empty text and a lone "." clear the list because neither is a number yet. Other text
        // that fails to parse, such as "-", returns early and leaves the previous results on
        // screen.
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        val inputValue = inputStr.toDoubleOrNull() ?: return
        // For example, 2 with Pound selected gives 0.90718474 kg, which divided by the gram factor
        // becomes 907.18474 g. The source unit itself comes back as 2.
        val fromUnit = units[binding.spinnerFromUnit.selectedItemPosition]
        
        // Convert to base unit (kg)
        val baseValue = inputValue * fromUnit.factorToKg

        // Calculate all conversions
        val resultList = units.map { toUnit ->
            val convertedValue = baseValue / toUnit.factorToKg
            ConversionResult(
                unitName = toUnit.name,
                value = formatValue(convertedValue),
                symbol = toUnit.symbol
            )
        }

        adapter.updateData(resultList)
    }

    /**
     * Magnitudes below 0.00001 or above 1e9 switch to scientific notation with up to six mantissa
     * decimals, so 0.000001 prints as "1E-6". Values in between are rounded half-up to six
     * decimals and lose trailing zeros, so 2.2046226218 prints as "2.204623" and 1000.0 as "1000".
     * Zero gets its own branch because it would otherwise fall below the lower bound and print in
     * scientific form.
     */
    private fun formatValue(value: Double): String {
        return if (value == 0.0) {
            "0"
        } else if (abs(value) < 0.00001 || abs(value) > 1_000_000_000.0) {
            DecimalFormat("0.######E0").format(value)
        } else {
            BigDecimal.valueOf(value)
                .setScale(6, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        }
    }

    /**
     * The copied text joins the displayed value and the unit symbol, e.g. "907.18474 g", so it
     * matches what the row shows.
     */
    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Weight Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * value is already formatted, so both the row and the copy action use the same rounded string
     * rather than reformatting a number.
     */
    data class ConversionResult(
        val unitName: String,
        val value: String,
        val symbol: String
    )

    /**
     * Shows one row per ConversionResult. The list is only ever replaced whole, never edited in
     * place.
     */
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        /**
         * The new list is swapped in without diffing, so every row is redrawn on each keystroke or
         * unit change.
         */
        fun updateData(newItems: List<ConversionResult>) {
            this.items = newItems
            notifyDataSetChanged()
        }

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemConversionResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        /**
         * The click listener is set again on each bind, so a recycled row copies the item it
         * currently shows rather than the one it held before.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The title pairs name and symbol, for example "Pound (lb)".
            holder.binding.tvUnitName.text = "${item.unitName} (${item.symbol})"
            holder.binding.tvValue.text = item.value
            holder.binding.ivCopy.setOnClickListener {
                // Only the formatted value and the symbol are passed back. The unit name stays in
                // the row and does not reach the clipboard.
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount() = items.size
    }
}
