package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityLoanBinding
import java.text.NumberFormat
import kotlin.math.pow

class LoanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoanBinding
    private val currencyFormat: NumberFormat by lazy { CurrencyFormatter.getFormat(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnCalculate.setOnClickListener { calculateEmi() }
        binding.btnCopy.setOnClickListener { copyResult() }
        binding.btnShare.setOnClickListener { shareLoanAsImage() }
    }

    private fun calculateEmi() {
        val amountStr = binding.etLoanAmount.text.toString()
        val rateStr = binding.etInterestRate.text.toString()
        val tenureStr = binding.etTenure.text.toString()
        if (amountStr.isEmpty() || rateStr.isEmpty() || tenureStr.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            return
        }

        // Unparsable text is rejected with the out-of-range values; a 0% rate is a valid loan.
        val principal = amountStr.toDoubleOrNull() ?: 0.0
        val annualRate = rateStr.toDoubleOrNull() ?: -1.0
        val years = tenureStr.toDoubleOrNull() ?: 0.0
        if (principal <= 0 || annualRate < 0 || years <= 0) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
            return
        }

        val months = years * 12
        val monthlyRate = annualRate / 12 / 100
        // Standard amortisation: EMI = P·r·(1+r)^n / ((1+r)^n − 1) with r the monthly rate and n
        // the months; without interest the formula divides by zero, and the EMI is simply P / n.
        val emi = if (monthlyRate == 0.0) {
            principal / months
        } else {
            val growth = (1 + monthlyRate).pow(months)
            principal * monthlyRate * growth / (growth - 1)
        }
        val totalPayment = emi * months
        val totalInterest = totalPayment - principal

        binding.tvMonthlyEmi.text = currencyFormat.format(emi)
        binding.tvTotalInterest.text = currencyFormat.format(totalInterest)
        binding.tvTotalPayment.text = currencyFormat.format(totalPayment)
        binding.resultContainer.visibility = View.VISIBLE
    }

    private fun copyResult() {
        val summary = """
            --- Loan EMI ---
            Monthly EMI: ${binding.tvMonthlyEmi.text}
            Total Interest: ${binding.tvTotalInterest.text}
            Total Payment: ${binding.tvTotalPayment.text}
            Calculated via VallaLin App
        """.trimIndent()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Loan Result", summary))
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareLoanAsImage() {
        shareViewAsImage(binding.shareableContainer, "loan_result", "Share Loan Details")
    }
}
