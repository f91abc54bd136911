/*
 * Works out profit or loss from a cost price and a selling price, then shows the amount, margin
 * and markup in a result panel that stays hidden until the first valid calculation. Calculate
 * reads both fields and rejects empty or non-positive input with a toast. It then colours the
 * status card by the sign of the profit. Copy and share take what is on screen at that moment, so
 * they repeat the last calculation rather than computing again.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityProfitBinding
import java.text.NumberFormat
import kotlin.math.abs

class ProfitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfitBinding
    /**
     * Built on first use, once the activity exists; only the total is shown in currency form,
     * while the two percentages are plain numbers.
     */
    private val currencyFormat: NumberFormat by lazy { CurrencyFormatter.getFormat(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            // Plays the reverse slide as the screen closes, since a transition set right after
            // finish applies to that close.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnCalculate.setOnClickListener { calculateProfit() }
        binding.btnCopy.setOnClickListener { copyResult() }
        binding.btnShare.setOnClickListener { shareProfitAsImage() }
    }

    private fun calculateProfit() {
        val costStr = binding.etCostPrice.text.toString()
        val sellingStr = binding.etSellingPrice.text.toString()
        // Blank fields are caught here so they get their own message; text that is present but not
        // a number falls to the next check.
        if (costStr.isEmpty() || sellingStr.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            return
        }

        // Unparsable text counts as 0 and is rejected with the non-positive prices, which would
        // otherwise divide by zero below.
        val cost = costStr.toDoubleOrNull() ?: 0.0
        val selling = sellingStr.toDoubleOrNull() ?: 0.0
        if (cost <= 0 || selling <= 0) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
            return
        }

        val profit = selling - cost
        // Margin is the profit as a share of the selling price, markup as a share of the cost:
        // cost 80, price 100 gives 20.00% margin and 25.00% markup. A loss makes both negative.
        val margin = profit / selling * 100
        val markup = profit / cost * 100

        // The sign of the profit picks the label and both colours; equal prices, such as 50 and
        // 50, give a profit of exactly 0 and the neutral case.
        val (label, cardColor, textColor) = when {
            profit > 0 -> Triple("Profit", "#E8F5E9", "#34A853")
            profit < 0 -> Triple("Loss", "#FFEBEE", "#EA4335")
            else -> Triple("No Profit, No Loss", "#ECEFF4", "#5A6270")
        }
        binding.cvStatus.setCardBackgroundColor(Color.parseColor(cardColor))
        binding.tvStatusLabel.text = label
        binding.tvStatusLabel.setTextColor(Color.parseColor(textColor))
        // The amount is shown without a sign; the label says whether it is a profit or a loss.
        binding.tvTotalProfit.text = currencyFormat.format(abs(profit))
        binding.tvTotalProfit.setTextColor(Color.parseColor(textColor))
        // String.format follows the device locale, so the decimal separator may be a comma; a
        // margin of 12.5 shows as 12.50% in an English locale.
        binding.tvMargin.text = String.format("%.2f%%", margin)
        binding.tvMarkup.text = String.format("%.2f%%", markup)
        binding.resultContainer.visibility = View.VISIBLE
    }

    private fun copyResult() {
        // Built from the texts on screen, so it carries whatever the last calculation left there;
        // trimIndent removes the shared leading spaces from each line.
        val summary = """
            --- Profit / Loss ---
            ${binding.tvStatusLabel.text}: ${binding.tvTotalProfit.text}
            Margin: ${binding.tvMargin.text}
            Markup: ${binding.tvMarkup.text}
            Calculated via VallaLin App
        """.trimIndent()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Profit Result", summary))
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareProfitAsImage() {
        shareViewAsImage(binding.shareableContainer, "profit_result", "Share Profit Details")
    }
}
