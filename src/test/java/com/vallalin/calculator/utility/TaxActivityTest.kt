/*
 * Checks the tax calculator's total, effective rate, net taxable and monthly figures for three
 * inputs, plus copy and share of the result; the US locale makes amounts format with $ and commas.
 */
package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TaxActivityTest {

    /**
     * Types both fields, presses Calculate and returns the four result texts in a fixed order.
     */
    private fun TaxActivity.tax(income: String, deductions: String): List<String> {
        type(R.id.etAnnualIncome, income)
        type(R.id.etDeductions, deductions)
        click(R.id.btnCalculate)
        return listOf(R.id.tvTotalTax, R.id.tvEffectiveRate, R.id.tvNetTaxable, R.id.tvMonthlyTax).map { text(it) }
    }

    @Test
    fun slabsEffectiveRateThenCopyAndShare() {
        Locale.setDefault(Locale.US)
        // In the first case net taxable is 550,000 minus 50,000, the rate is tax over gross income
        // (10,000 / 550,000 ≈ 1.82%), and monthly is 10,000 / 12 = 833.33.
        val a = AppDriver.openTool<TaxActivity>("Tax")
        // 100,000 at 5% + 50,000 at 10%
        assertEquals(listOf("$10,000.00", "1.82%", "$500,000.00", "$833.33"), a.tax("550000", "50000"))
        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("Total Annual Tax: $10,000.00\nEffective Tax Rate: 1.82%"))
        a.assertSharesPng("tax_result_")

        // 5,000 + 30,000 + 60,000 + 100,000 + 350,000 at 25%
        assertEquals("$282,500.00", a.tax("2000000", "")[0])
        // Empty income counts as zero and gives all zeros, even with deductions.
        assertEquals(listOf("$0.00", "0.00%", "$0.00", "$0.00"), a.tax("", "100"))
    }
}
