/*
 * Converts a typed energy amount from the unit chosen in the spinner into every listed unit and
 * shows each result as a list row. Each row's copy icon puts its value and symbol on the
 * clipboard. Every text edit and every spinner selection runs updateResults. It multiplies the
 * input by the source unit's factor to reach joules, divides by each unit's factor, formats each
 * number and hands the new list to ConversionAdapter. The spinner is filled from the same units
 * list that updateResults indexes by selected position, so both must keep the same order.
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
import com.vallalin.calculator.utility.databinding.ActivityEnergyConverterBinding
import com.vallalin.calculator.utility.databinding.ItemConversionResultBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class EnergyConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEnergyConverterBinding
    private lateinit var adapter: ConversionAdapter

    /**
     * factorToJoule is how many joules one of this unit equals, so any pair of units converts
     * through joules.
     */
    data class EnergyUnit(val name: String, val symbol: String, val factorToJoule: Double)

    // Factors to Joule (J)
    private val units = listOf(
        EnergyUnit("Joule", "J", 1.0),
        EnergyUnit("Kilojoule", "kJ", 1000.0),
        EnergyUnit("Gram calorie", "cal", 4.184),
        EnergyUnit("Kilocalorie", "kcal", 4184.0),
        EnergyUnit("Watt hour", "Wh", 3600.0),
        EnergyUnit("Kilowatt hour", "kWh", 3600000.0),
        EnergyUnit("Electronvolt", "eV", 1.60218e-19),
        EnergyUnit("Foot-pound", "ft·lb", 1.355818)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnergyConverterBinding.inflate(layoutInflater)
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
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitNames)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFromUnit.adapter = spinnerAdapter
        binding.spinnerFromUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { updateResults() }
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
        // A lone "." would fail to parse and keep old rows, so it clears the list like empty
        // input. Other text that fails to parse, such as a lone minus sign, returns below and
        // leaves the previous rows on screen.
        if (inputStr.isEmpty() || inputStr == ".") {
            adapter.updateData(emptyList())
            return
        }

        val inputValue = inputStr.toDoubleOrNull() ?: return
        // The position maps straight into units because the spinner's adapter was built from units
        // in the same order.
        val fromUnit = units[binding.spinnerFromUnit.selectedItemPosition]

        // For example, 2 kWh gives 2 × 3,600,000 = 7,200,000 J, and the kcal row then shows
        // 7,200,000 / 4184, about 1720.8413.
        val baseValue = inputValue * fromUnit.factorToJoule

        // The source unit is included too, so its row echoes the input after formatting.
        val resultList = units.map { unit ->
            val result = baseValue / unit.factorToJoule
            ConversionResult(unit.name, formatValue(result), unit.symbol)
        }
        adapter.updateData(resultList)
    }

    private fun formatValue(value: Double): String {
        if (value == 0.0) return "0"
        // Magnitudes below 1e-6 or above 1e9 switch to scientific notation, so 1 J shown in eV,
        // about 6.24e18, stays short. A negative value is judged by its magnitude.
        if (abs(value) < 1e-6 || abs(value) > 1e9) {
            // The mantissa keeps up to six fraction digits, with trailing zeros dropped.
            return DecimalFormat("0.######E0").format(value)
        }
        // Rounds to six decimals half-up, so 1 J in kcal (1/4184 ≈ 0.00023900573) shows as
        // 0.000239. toPlainString keeps a stripped value such as 1000 from printing as 1E+3.
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    private fun copyToClipboard(value: String, unit: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the formatted value and the symbol joined by a space, such as "4.184
        // kJ".
        val clip = ClipData.newPlainText("Energy Value", "$value $unit")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    data class ConversionResult(val unitName: String, val value: String, val symbol: String)

    /**
     * Holds a replaceable list of already formatted rows. The copy callback receives the row's
     * value string and its symbol.
     */
    class ConversionAdapter(
        private var items: List<ConversionResult>,
        private val onCopyClicked: (String, String) -> Unit
    ) : RecyclerView.Adapter<ConversionAdapter.ViewHolder>() {

        fun updateData(newItems: List<ConversionResult>) {
            items = newItems
            // Every row changes on each keystroke, so the whole list is redrawn rather than
            // diffed.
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
            // The listener is set again on every bind so that a recycled holder copies its current
            // item, not the one it showed before.
            holder.binding.ivCopy.setOnClickListener { onCopyClicked(item.value, item.symbol) }
        }

        override fun getItemCount() = items.size
        class ViewHolder(val binding: ItemConversionResultBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
