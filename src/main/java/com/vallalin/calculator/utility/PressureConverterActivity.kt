/*
 * Converts a typed pressure value from a chosen unit into every unit in a fixed table, and shows
 * each result in a scrolling list with a copy button. Editing the number or changing the source
 * unit both call updateResults. It scales the input to pascals, divides by each unit's factor,
 * formats each number and hands the rows to ConversionAdapter. Tapping a row's copy icon calls
 * back into the activity, which puts the value and symbol on the clipboard. The adapter field is
 * set in setupRecyclerView and read by updateResults, so it must exist before either listener
 * fires.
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
import com.vallalin.calculator.utility.databinding.ActivityPressureConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class PressureConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPressureConverterBinding
    private lateinit var adapter: ConversionAdapter

    // Standard conversion factors relative to Pascal (Base Unit)
    // Pressure (Pa) = Value * FactorToPascal
    private val units = listOf(
        PressureUnit("Pascal", "Pa", 1.0),
        PressureUnit("Kilopascal", "kPa", 1_000.0),
        PressureUnit("Bar", "bar", 100_000.0),
        PressureUnit("PSI", "psi", 6894.757293168),
        PressureUnit("Atmosphere", "atm", 101_325.0),
        PressureUnit("Torr (mmHg)", "Torr", 133.322387415),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPressureConverterBinding.inflate(layoutInflater)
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
        // Spinner positions match indexes in units, which lets updateResults look up the source
        // unit directly by selectedItemPosition.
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
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        val inputValue = inputStr.toDoubleOrNull() ?: return
        val fromIndex = binding.spinnerFromUnit.selectedItemPosition
        val fromUnit = units[fromIndex]

        // Convert to Base (Pascal)
        val valueInPascal = inputValue * fromUnit.factorToPascal

        // Convert to all targets
        val results = units.map { targetUnit ->
            // Value = ValueInPascal / TargetFactor
            val resultVal = valueInPascal / targetUnit.factorToPascal
            // Rows follow the order of units, including the source unit itself; for 1 bar the
            // value is 100000 Pa, so the psi row gets 100000 / 6894.757293168 ≈ 14.5037738, shown
            // as 14.503774, and the atm row gets 0.986923.
            ConversionResult(
                unitName = targetUnit.name,
                value = formatValue(resultVal),
                symbol = targetUnit.symbol
            )
        }

        adapter.updateData(results)
    }

    /**
     * Outside the scientific range the value is rounded half-up to six decimals and trailing zeros
     * are stripped, so 100000.0 becomes "100000" and 0.5 becomes "0.5".
     */
    private fun formatValue(value: Double): String {
        // Zero returns early; scientific form is used only when the magnitude is below 0.00001 or
        // above one billion, and abs keeps negative inputs on the same rule.
        if (value == 0.0) return "0"

        // Switch to scientific notation for extremely small or large numbers
        if (abs(value) < 0.00001 || abs(value) > 1_000_000_000.0) {
            // Keeps up to six fraction digits in the mantissa, for example 0.000001 becomes 1E-6
            // and 2.5e10 becomes 2.5E10.
            val df = DecimalFormat("0.######E0")
            return df.format(value)
        }

        // Otherwise standard string representation
        return BigDecimal.valueOf(value)
            .setScale(6, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the value followed by the unit symbol, such as "14.503774 psi".
        val clip = ClipData.newPlainText("Pressure Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    // --- Data Classes & Adapter ---

    data class PressureUnit(val name: String, val symbol: String, val factorToPascal: Double)
    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    /**
     * Holds already formatted rows and does no conversion itself; a tap only passes that row's
     * value and symbol to onCopyClicked.
     */
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces the whole list and redraws every row, since no per-item difference is computed.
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

            // The listener is reset on every bind, so a recycled row copies the item it currently
            // shows.
            holder.binding.ivCopy.setOnClickListener {
                onCopyClicked(item.value, item.symbol)
            }
        }

        override fun getItemCount() = items.size
    }
}
