/*
 * Converts a typed speed into every listed unit at once. Each edit of the number field and each
 * spinner selection calls updateResults. It scales the input to metres per second with the chosen
 * unit's factor, divides by each unit's factor, formats each value and hands the list to
 * ConversionAdapter. Tapping a row's copy icon passes that row's value and symbol back through a
 * callback to copyToClipboard.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ActivitySpeedConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import kotlin.math.abs

class SpeedConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySpeedConverterBinding
    private lateinit var adapter: ConversionAdapter

    // Base unit: Meter per Second (m/s)
    data class SpeedUnit(val name: String, val symbol: String, val factorToMs: Double)
    /**
     * Holds already formatted text, so the adapter only displays it and the copy action passes
     * value and symbol on unchanged.
     */
    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    /**
     * Order matters: the spinner lists these names in the same order, and updateResults indexes
     * this list by the spinner's selected position. Each factor is how many m/s one unit equals,
     * so m/s itself is 1.0.
     */
    private val units = listOf(
        SpeedUnit("Meter per second", "m/s", 1.0),
        SpeedUnit("Kilometer per hour", "km/h", 0.2777777778),
        SpeedUnit("Mile per hour", "mph", 0.44704),
        SpeedUnit("Foot per second", "ft/s", 0.3048),
        SpeedUnit("Knot", "kn", 0.5144444444),
        SpeedUnit("Mach", "M", 340.3) // Approximate speed of sound at sea level
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinner()
        setupRecyclerView()

        /**
         * Added after setupRecyclerView because updateResults uses the lateinit adapter.
         * onTextChanged fires on every keystroke, so results update live.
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

        binding.spinnerFromUnit.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Recomputes every row with the newly chosen source unit.
                updateResults()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerView() {
        // The lambda forwards row taps to copyToClipboard, and the list starts empty until input
        // arrives.
        adapter = ConversionAdapter(emptyList()) { value, unit ->
            copyToClipboard(value, unit)
        }
        binding.rvConversions.layoutManager = LinearLayoutManager(this)
        binding.rvConversions.adapter = adapter
    }

    private fun updateResults() {
        val inputStr = binding.etValue.text.toString()
        // An empty field or a lone decimal point clears the list instead of being parsed.
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        val inputValue = inputStr.toDoubleOrNull() ?: return
        // Example: 100 with Kilometer per hour selected gives a base of 27.77777778 m/s, and the
        // Mile per hour row then shows 27.77777778 / 0.44704 ≈ 62.137119.
        val fromUnit = units[binding.spinnerFromUnit.selectedItemPosition]

        // Convert Input -> Base (m/s)
        val baseValue = inputValue * fromUnit.factorToMs

        // Convert Base -> Target Units
        val resultList = units.map { targetUnit ->
            val finalVal = baseValue / targetUnit.factorToMs
            ConversionResult(
                unitName = targetUnit.name,
                value = formatValue(finalVal),
                symbol = targetUnit.symbol
            )
        }

        adapter.updateData(resultList)
    }

    private fun formatValue(value: Double): String {
        // Catches both 0.0 and -0.0, which compare equal, so a zero result never reaches the
        // scientific branch below, where abs(0) < 1e-5 would also match.
        if (value == 0.0) return "0"
        // Magnitudes below 1e-5 and above 1e9 use scientific form, e.g. 15000000000 → "1.5E10".
        // Negative values are judged by their magnitude.
        if (abs(value) < 0.00001 || abs(value) > 1000000000.0) return java.text.DecimalFormat("0.######E0").format(value)
        // Remaining values round half-up to six decimals and drop trailing zeros. toPlainString
        // keeps 100.000000 as "100" rather than "1E+2".
        return java.math.BigDecimal.valueOf(value)
            .setScale(6, java.math.RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip joins value and symbol, for example "62.137119 mph".
        val clip = ClipData.newPlainText("Speed Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    // Adapter
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        /**
         * Replaces the whole list and redraws every row, since each update recomputes all units.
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
            // Set on every bind so a recycled row copies the item now bound to it, not the one it
            // first showed.
            holder.binding.ivCopy.setOnClickListener { onCopyClicked(item.value, item.symbol) }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
