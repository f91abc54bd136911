/*
 * Computes a fixed-deposit maturity with quarterly compounding from three text fields and shows
 * the result as currency. onCreate inflates the binding before wiring the toolbar, the calculate
 * button and the copy and share buttons, so every listener can read views that already exist. Copy
 * and share build their text from what the result views currently show, so using them before any
 * calculation sends whatever those views hold at that point.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.vallalin.calculator.utility.databinding.ActivityFdBinding

import java.text.NumberFormat

import kotlin.math.pow

class FdActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFdBinding
    /**
     * Lazy, so the format is only built on first use, after the activity exists.
     */
    private val currencyFormat: NumberFormat by lazy { CurrencyFormatter.getFormat(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        setupToolbar()
        setupCalculation()
        setupActionButtons()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { 
            finish() 
            // Called right after finish so the exit slides back toward the left.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun setupCalculation() {
        binding.btnCalculate.setOnClickListener {
            val amountStr = binding.etDepositAmount.text.toString()
            val rateStr = binding.etInterestRate.text.toString()
            val tenureStr = binding.etTenure.text.toString()

            // Only checks for empty text; whether the text parses is checked below.
            if (amountStr.isNotEmpty() && rateStr.isNotEmpty() && tenureStr.isNotEmpty()) {
                // Text that is no number, such as a lone "." or "-", counts as 0 and is refused below.
                val p = amountStr.toDoubleOrNull() ?: 0.0
                val r = rateStr.toDoubleOrNull() ?: 0.0
                val t = tenureStr.toDoubleOrNull() ?: 0.0

                // Zero and negative values are refused along with unparseable ones, so the formula
                // only ever sees positive inputs.
                if (p <= 0 || r <= 0 || t <= 0) {
                    Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Quarterly compound interest
                val n = 4.0
                val rDecimal = r / 100.0
                // Tenure is in years with four compounding periods each, so fractional years give
                // fractional exponents. For example, p = 10000, r = 8 and t = 2 give 10000 ×
                // 1.02^8 ≈ 11716.59, so the interest is about 1716.59.
                val maturityAmount = p * (1 + rDecimal / n).pow(n * t)
                val totalInterest = maturityAmount - p

                displayResults(maturityAmount, p, totalInterest)
            } else {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupActionButtons() {
        binding.btnCopy.setOnClickListener {
            val summary = getFdSummary()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("FD Result", summary)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        binding.btnShare.setOnClickListener {
            val summary = getFdSummary()
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, summary)
            }
            startActivity(Intent.createChooser(intent, "Share via"))
        }
    }

    /**
     * Reads the formatted strings back from the result views instead of recomputing, so the copied
     * or shared text matches the screen exactly.
     */
    private fun getFdSummary(): String {
        val maturity = binding.tvMaturityAmount.text.toString()
        val deposit = binding.tvTotalDeposit.text.toString()
        val interest = binding.tvTotalInterest.text.toString()
        return "FD / Savings Calculation:\n" +
                "Total Deposit: $deposit\n" +
                "Interest Earned: $interest\n" +
                "Maturity Amount: $maturity\n" +
                "Calculated via VallaLin App"
    }

    private fun displayResults(maturity: Double, deposit: Double, interest: Double) {
        // The container is made visible on the first successful calculation and is not hidden
        // again afterwards.
        binding.resultContainer.visibility = View.VISIBLE
        binding.tvMaturityAmount.text = currencyFormat.format(maturity)
        binding.tvTotalDeposit.text = currencyFormat.format(deposit)
        binding.tvTotalInterest.text = currencyFormat.format(interest)
    }
}
