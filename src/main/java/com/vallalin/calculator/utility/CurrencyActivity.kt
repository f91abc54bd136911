package com.vallalin.calculator.utility

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that converts an amount between two currencies using the rates held in currencyList,
 * recalculating on every edit and refreshing those rates once from the network when created.
 */
class CurrencyActivity : AppCompatActivity() {

    private lateinit var etAmount: TextInputEditText
    private lateinit var spFrom: AutoCompleteTextView
    private lateinit var spTo: AutoCompleteTextView
    private lateinit var tvResult: TextView
    private lateinit var tvRate: TextView

    /**
     * Each rate is the number of units of that currency per one USD (USD is 1.0), so any pair
     * converts through USD. The list is shared state: fetchRates overwrites the rate field in
     * place and calculate reads it. The values here are the offline rates used until a fetch
     * succeeds, or permanently if it fails.
     */
    private val currencyList = mutableListOf(
        RateItem("USD", "🇺🇸", 1.0),
        RateItem("BDT", "🇧🇩", 110.0),
        RateItem("INR", "🇮🇳", 83.2),
        RateItem("EUR", "🇪🇺", 0.92),
        RateItem("GBP", "🇬🇧", 0.79),
        RateItem("SAR", "🇸🇦", 3.75),
        RateItem("AED", "🇦🇪", 3.67),
        RateItem("KWD", "🇰🇼", 0.31),
        RateItem("QAR", "🇶🇦", 3.64),
        RateItem("OMR", "🇴🇲", 0.38),
        RateItem("BHD", "🇧🇭", 0.38),
        RateItem("MYR", "🇲🇾", 4.73),
        RateItem("SGD", "🇸🇬", 1.34),
        RateItem("CAD", "🇨🇦", 1.35),
        RateItem("AUD", "🇦🇺", 1.52),
        RateItem("JPY", "🇯🇵", 150.10),
        RateItem("CNY", "🇨🇳", 7.19),
        RateItem("RUB", "🇷🇺", 91.50),
        RateItem("TRY", "🇹🇷", 31.40),
        RateItem("IDR", "🇮🇩", 15700.0),
        RateItem("PKR", "🇵🇰", 279.50),
        RateItem("NPR", "🇳🇵", 132.80),
        RateItem("LKR", "🇱🇰", 312.00),
        RateItem("MVR", "🇲🇻", 15.40),
        RateItem("THB", "🇹🇭", 35.80),
        RateItem("VND", "🇻🇳", 24600.0),
        RateItem("PHP", "🇵🇭", 56.10),
        RateItem("KRW", "🇰🇷", 1335.0),
        RateItem("BRL", "🇧🇷", 4.97),
        RateItem("ZAR", "🇿🇦", 19.10),
        RateItem("NGN", "🇳🇬", 1500.0),
        RateItem("EGP", "🇪🇬", 30.90),
        RateItem("ILS", "🇮🇱", 3.65),
        RateItem("CHF", "🇨🇭", 0.88),
        RateItem("NZD", "🇳🇿", 1.63),
        RateItem("AFN", "🇦🇫", 72.5),
        RateItem("IQD", "🇮🇶", 1310.0),
        RateItem("IRR", "🇮🇷", 42105.0),
        RateItem("KZT", "🇰🇿", 450.0),
        RateItem("UAH", "🇺🇦", 38.4),
        RateItem("MXN", "🇲🇽", 17.05),
        RateItem("COP", "🇨🇴", 3950.0),
        RateItem("ARS", "🇦🇷", 840.0),
        RateItem("CLP", "🇨🇱", 970.0),
        RateItem("PEN", "🇵🇪", 3.8),
        RateItem("DZD", "🇩🇿", 134.5),
        RateItem("AOA", "🇦🇴", 830.0),
        RateItem("AMD", "🇦🇲", 400.0),
        RateItem("AZN", "🇦🇿", 1.7),
        RateItem("BSD", "🇧🇸", 1.0),
        RateItem("BBD", "🇧🇧", 2.0),
        RateItem("BYN", "🇧🇾", 3.25),
        RateItem("BZD", "🇧🇿", 2.0),
        RateItem("BOB", "🇧🇴", 6.9),
        RateItem("BAM", "🇧🇦", 1.8),
        RateItem("BWP", "🇧🇼", 13.5),
        RateItem("BND", "🇧🇳", 1.34),
        RateItem("BGN", "🇧🇬", 1.8),
        RateItem("BIF", "🇧🇮", 2850.0),
        RateItem("KHR", "🇰🇭", 4080.0),
        RateItem("CVE", "🇨🇻", 102.0),
        RateItem("CRC", "🇨🇷", 510.0),
        RateItem("CUP", "🇨🇺", 24.0),
        RateItem("CZK", "🇨🇿", 23.5),
        RateItem("DJF", "🇩🇯", 177.5),
        RateItem("DOP", "🇩🇴", 58.5),
        RateItem("ETB", "🇪🇹", 56.5),
        RateItem("FJD", "🇫🇯", 2.25),
        RateItem("GMD", "🇬🇲", 67.0),
        RateItem("GEL", "🇬🇪", 2.65),
        RateItem("GHS", "🇬🇭", 12.5),
        RateItem("GTQ", "🇬🇹", 7.8),
        RateItem("GNF", "🇬🇳", 8600.0),
        RateItem("GYD", "🇬🇾", 210.0),
        RateItem("HTG", "🇭🇹", 132.0),
        RateItem("HNL", "🇭🇳", 24.7),
        RateItem("HKD", "🇭🇰", 7.82),
        RateItem("HUF", "🇭🇺", 365.0),
        RateItem("ISK", "🇮🇸", 138.0),
        RateItem("JMD", "🇯🇲", 155.0),
        RateItem("KES", "🇰🇪", 145.0),
        RateItem("KGS", "🇰🇬", 89.5),
        RateItem("LAK", "🇱🇦", 20800.0),
        RateItem("LBP", "🇱🇧", 89500.0),
        RateItem("LRD", "🇱🇷", 190.0),
        RateItem("LYD", "🇱🇾", 4.85),
        RateItem("MOP", "🇲🇴", 8.05),
        RateItem("MKD", "🇲🇰", 56.5),
        RateItem("MGA", "🇲🇬", 4500.0),
        RateItem("MWK", "🇲🇼", 1680.0),
        RateItem("MUR", "🇲🇺", 45.5),
        RateItem("MDL", "🇲🇩", 17.8),
        RateItem("MNT", "🇲🇳", 3450.0),
        RateItem("MAD", "🇲🇦", 10.1),
        RateItem("MZN", "🇲🇿", 63.8),
        RateItem("MMK", "🇲🇲", 2100.0),
        RateItem("NAD", "🇳🇦", 19.1),
        RateItem("NIO", "🇳🇮", 36.6),
        RateItem("NOK", "🇳🇴", 10.5),
        RateItem("PAB", "🇵🇦", 1.0),
        RateItem("PGK", "🇵🇬", 3.75),
        RateItem("PYG", "🇵🇾", 7300.0),
        RateItem("PLN", "🇵🇱", 4.0),
        RateItem("RON", "🇷🇴", 4.6),
        RateItem("RWF", "🇷🇼", 1275.0),
        RateItem("WST", "🇼🇸", 2.75),
        RateItem("RSD", "🇷🇸", 108.0),
        RateItem("SCR", "🇸🇨", 13.5),
        RateItem("SLL", "🇸🇱", 19750.0),
        RateItem("SOS", "🇸🇴", 570.0),
        RateItem("SDG", "🇸🇩", 600.0),
        RateItem("SRD", "🇸🇷", 35.0),
        RateItem("SEK", "🇸🇪", 10.35),
        RateItem("SYP", "🇸🇾", 13000.0),
        RateItem("TJS", "🇹🇯", 10.95),
        RateItem("TZS", "🇹🇿", 2550.0),
        RateItem("TTD", "🇹🇹", 6.75),
        RateItem("TND", "🇹🇳", 3.12),
        RateItem("UGX", "🇺🇬", 3900.0),
        RateItem("UYU", "🇺🇾", 39.0),
        RateItem("UZS", "🇺🇿", 12400.0),
        RateItem("YER", "🇾🇪", 250.0),
        RateItem("ZMW", "🇿🇲", 24.50)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Currency Converter"
        
        // The toolbar's up arrow closes this screen rather than navigating to a parent.
        toolbar.setNavigationOnClickListener { finish() }

        etAmount = findViewById(R.id.etAmount)
        spFrom = findViewById(R.id.spFrom)
        spTo = findViewById(R.id.spTo)
        tvResult = findViewById(R.id.tvResult)
        tvRate = findViewById(R.id.tvRate)

        // Setup currency dropdowns
        val names = currencyList.map { "${it.flag} ${it.code}" }
        // One adapter serves both dropdowns, so they always offer the same labels in currencyList
        // order. Each label is "flag code", and calculate later takes the code back out of that
        // label.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, names)
        spFrom.setAdapter(adapter)
        spTo.setAdapter(adapter)

        // Set Defaults Based on Preference
        var savedCurrency = CurrencyFormatter.getSavedCurrency(this)
        // A saved preference of "AUTO" has no matching entry, so it is mapped to BDT before the
        // lookup.
        if (savedCurrency == "AUTO") savedCurrency = "BDT"
        val fromDefault = currencyList.find { it.code == "USD" } ?: currencyList[0]
        // Falls back from the saved code to BDT, and then to index 1 of the list, so an unknown
        // saved code still gives a valid target.
        val toDefault = currencyList.find { it.code == savedCurrency } ?: currencyList.find { it.code == "BDT" } ?: currencyList[1]
        
        // Passing false to setText skips filtering, so no suggestion list pops open. The watcher
        // is only attached further down, so these default labels do not trigger calculate yet.
        spFrom.setText("${fromDefault.flag} ${fromDefault.code}", false)
        spTo.setText("${toDefault.flag} ${toDefault.code}", false)

        // Listeners
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke in the amount field, and every change to either dropdown's text,
            // recomputes the result immediately.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calculate()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        etAmount.addTextChangedListener(watcher)
        spFrom.addTextChangedListener(watcher)
        spTo.addTextChangedListener(watcher)

        // Fetch Live Rates
        fetchRates()
    }

    private fun fetchRates() {
        // "USD" is requested as the base, which matches the per-USD convention of the rates in
        // currencyList.
        val api = RetrofitClient.currencyApi.getLatestRates("USD")
        api.enqueue(object : Callback<CurrencyResponse> {
            override fun onResponse(call: Call<CurrencyResponse>, response: Response<CurrencyResponse>) {
                // A response that is unsuccessful, or that has no body or no rates, leaves the
                // offline rates in place and shows no message.
                if (response.isSuccessful) {
                    // Only codes present in both the returned map and currencyList are updated.
                    // Codes the response lacks keep their previous values, and extra codes in the
                    // response are ignored.
                    response.body()?.rates?.let { apiRates ->
                        currencyList.forEach { item ->
                            apiRates[item.code]?.let { rate ->
                                item.rate = rate
                            }
                        }
                        // Recalculates so that any amount already entered is shown with the fresh
                        // rates without waiting for another edit.
                        calculate()
                        Toast.makeText(this@CurrencyActivity, "Exchange rates updated!", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<CurrencyResponse>, t: Throwable) {
                Log.e("CurrencyActivity", "API Failed: ${t.message}")
                Toast.makeText(this@CurrencyActivity, "Network error. Using offline rates.", Toast.LENGTH_SHORT).show()
                // Recalculates with the existing offline rates, so the screen still shows a
                // result.
                calculate()
            }
        })
    }

    private fun calculate() {
        val amountStr = etAmount.text.toString()
        // With an empty amount, only the result is reset. tvRate keeps whatever it last showed.
        if (amountStr.isEmpty()) {
            tvResult.text = "0.00"
            return
        }
        // Input that is not a number, such as a lone ".", is treated as 0, so the result becomes
        // "0.00" followed by the target code.
        val amount = amountStr.toDoubleOrNull() ?: 0.0
        val fromFull = spFrom.text.toString()
        val toFull = spTo.text.toString()
        
        // The code is the last space-separated token of the label: "🇺🇸 USD" gives "USD". If the
        // typed text ends in anything that is not a listed code, the lookup below finds nothing.
        val fromCode = fromFull.split(" ").lastOrNull()
        val toCode = toFull.split(" ").lastOrNull()

        val fromRate = currencyList.find { it.code == fromCode }?.rate
        val toRate = currencyList.find { it.code == toCode }?.rate

        // When either code is not found, nothing is written, so both text views keep their
        // previous values.
        if (fromRate != null && toRate != null) {
            // Converts to USD first and then to the target. For example, 100 EUR to GBP is 100 /
            // 0.92 ≈ 108.6957 USD, times 0.79 ≈ 85.87 GBP. Division by fromRate assumes a nonzero
            // rate. None of the listed rates is zero, but a zero fetched from the network would
            // give Infinity or NaN.
            val result = (amount / fromRate) * toRate
            // Cross rate for one unit of the source currency. In the same example, 0.79 / 0.92 ≈
            // 0.8587, displayed as "1 EUR = 0.8587 GBP".
            val rateVal = toRate / fromRate
            // String.format without a Locale uses the device's default locale, so the decimal
            // separator follows it.
            tvResult.text = String.format("%.2f %s", result, toCode)
            tvRate.text = String.format("1 %s = %.4f %s", fromCode, rateVal, toCode)
        }
    }
}
