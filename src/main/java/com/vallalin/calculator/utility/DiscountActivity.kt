/*
 * Computes a discounted, taxed price from three text fields and shows the savings, the tax and the
 * final price, each to two decimals. onCreate inflates the view binding before any listener uses
 * it, so every handler can touch binding. Results are recomputed on every keystroke through one
 * shared TextWatcher, and again on Calculate, which also hides the keyboard. Clear empties the
 * inputs and zeroes the outputs.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityDiscountBinding

class DiscountActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDiscountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The slide transition is requested right after finish so that this activity's exit uses
        // it.
        binding.toolbar.setNavigationOnClickListener { 
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnCalculate.setOnClickListener { 
            calculateDiscount() 
            hideKeyboard()
        }

        // Clearing the price field already fires the watcher, which resets the results, so the
        // explicit zeros only repeat that outcome.
        binding.btnClear.setOnClickListener {
            binding.etOriginalPrice.text.clear()
            binding.etDiscountRate.text.clear()
            binding.etTaxRate.text.clear()
            binding.tvFinalPrice.text = "0.00"
            binding.tvSavingsAmount.text = "0.00"
            binding.tvTaxAmount.text = "0.00"
        }

        // One watcher instance is shared by all three fields, so a change in any of them
        // recomputes from all current values.
        val textWatcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calculateDiscount()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        }
        
        binding.etOriginalPrice.addTextChangedListener(textWatcher)
        binding.etDiscountRate.addTextChangedListener(textWatcher)
        binding.etTaxRate.addTextChangedListener(textWatcher)
    }

    private fun calculateDiscount() {
        val originalPriceStr = binding.etOriginalPrice.text.toString()
        val discountRateStr = binding.etDiscountRate.text.toString()
        val taxRateStr = binding.etTaxRate.text.toString()

        // An empty price shows zeros, while unparsable text such as "." and empty or invalid rates
        // are read below as 0.0.
        if (originalPriceStr.isEmpty()) {
            resetResults()
            return
        }

        val originalPrice = originalPriceStr.toDoubleOrNull() ?: 0.0
        val discountRate = discountRateStr.toDoubleOrNull() ?: 0.0
        val taxRate = taxRateStr.toDoubleOrNull() ?: 0.0

        // Calculation logic
        val discountAmount = originalPrice * discountRate / 100
        val priceAfterDiscount = originalPrice - discountAmount
        val taxAmount = priceAfterDiscount * taxRate / 100
        val finalPrice = priceAfterDiscount + taxAmount

        // Update UI
        binding.tvSavingsAmount.text = String.format("%.2f", discountAmount)
        binding.tvTaxAmount.text = String.format("%.2f", taxAmount)
        binding.tvFinalPrice.text = String.format("%.2f", finalPrice)
    }

    private fun resetResults() {
        binding.tvFinalPrice.text = "0.00"
        binding.tvSavingsAmount.text = "0.00"
        binding.tvTaxAmount.text = "0.00"
    }

    private fun hideKeyboard() {
        // Returns without doing anything when no view has focus, because hiding needs a window
        // token.
        val view = currentFocus ?: return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
