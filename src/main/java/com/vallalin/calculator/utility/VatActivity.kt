/*
 * Computes net price, VAT amount and gross price from an entered amount and rate, in the direction
 * picked by a radio group. Each edit to either field, each change of mode and each press of the
 * calculate button reruns the same calculation. An empty amount resets all three results to zero,
 * and an unparsable amount or rate counts as zero.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityVatBinding

class VatActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener {
            finish()
            // Called after finish() so the closing screen slides out to the right.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnCalculate.setOnClickListener {
            calculateVat()
            hideKeyboard()
        }
        
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every keystroke in either field, so the results update while typing.
                calculateVat()
            }
            override fun afterTextChanged(s: Editable?) {}
        }

        binding.etAmount.addTextChangedListener(textWatcher)
        binding.etVatRate.addTextChangedListener(textWatcher)

        binding.rgVatType.setOnCheckedChangeListener { _, _ ->
            calculateVat()
        }
    }

    private fun calculateVat() {
        val amountStr = binding.etAmount.text.toString()
        val vatRateStr = binding.etVatRate.text.toString()

        // Only the amount is checked here: an empty rate becomes 0.0 below, which gives a VAT of
        // 0.
        if (amountStr.isEmpty()) {
            resetResults()
            return
        }

        val amount = amountStr.toDoubleOrNull() ?: 0.0
        val vatRate = vatRateStr.toDoubleOrNull() ?: 0.0

        var netPrice = 0.0
        var vatAmount = 0.0
        var grossPrice = 0.0

        if (binding.rbAddVat.isChecked) {
            netPrice = amount
            // Adding VAT: an amount of 100 at a rate of 20 gives 20 VAT and a gross price of 120.
            vatAmount = netPrice * (vatRate / 100)
            grossPrice = netPrice + vatAmount
        } else {
            // The entered amount already includes VAT; extract it
            grossPrice = amount
            // Extracting VAT: a gross price of 120 at a rate of 20 gives a net price of 120 / 1.2
            // = 100 and 20 VAT.
            netPrice = grossPrice / (1 + vatRate / 100)
            vatAmount = grossPrice - netPrice
        }

        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        binding.tvNetPrice.text = String.format("%.2f", netPrice)
        binding.tvVatAmount.text = String.format("%.2f", vatAmount)
        binding.tvGrossPrice.text = String.format("%.2f", grossPrice)
    }

    private fun resetResults() {
        binding.tvNetPrice.text = "0.00"
        binding.tvVatAmount.text = "0.00"
        binding.tvGrossPrice.text = "0.00"
    }

    private fun hideKeyboard() {
        // currentFocus is null when no view holds focus, and then there is no keyboard to hide.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
