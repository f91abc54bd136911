/*
 * A Robolectric test of the Profit tool. One helper enters cost and selling price, presses
 * calculate, and reads the status, amount, margin and markup. The test runs a profit and a loss,
 * checks that the status card changes colour between them, copies and shares the loss, and ends on
 * a zero cost that is refused.
 */
package com.vallalin.calculator.utility

import android.graphics.Color
import androidx.cardview.widget.CardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfitActivityTest {

    @Test
    fun profitOrLossWithMarginMarkupAndStatusCard() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<ProfitActivity>("Profit")
        fun profit(cost: String, selling: String): List<String> {
            a.type(R.id.etCostPrice, cost)
            a.type(R.id.etSellingPrice, selling)
            a.click(R.id.btnCalculate)
            return listOf(R.id.tvStatusLabel, R.id.tvTotalProfit, R.id.tvMargin, R.id.tvMarkup).map { a.text(it) }
        }
        fun cardColor() = a.findViewById<CardView>(R.id.cvStatus).cardBackgroundColor.defaultColor

        // Cost 80 and price 100 give a profit of 20; margin is 20/100 = 20.00% and markup is 20/80
        // = 25.00%.
        assertEquals(listOf("Profit", "$20.00", "20.00%", "25.00%"), profit("80", "100"))
        assertEquals(Color.parseColor("#E8F5E9"), cardColor())
        // The loss amount is shown unsigned, while margin is −20/60 = −33.33% and markup −20/80 =
        // −25.00% keep their minus sign.
        assertEquals(listOf("Loss", "$20.00", "-33.33%", "-25.00%"), profit("80", "60"))
        assertEquals(Color.parseColor("#FFEBEE"), cardColor())
        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("Loss: $20.00\nMargin: -33.33%\nMarkup: -25.00%"))
        a.assertSharesPng("profit_result_")

        // A zero cost is refused, since markup divides by the cost.
        profit("0", "60")
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
    }
}
