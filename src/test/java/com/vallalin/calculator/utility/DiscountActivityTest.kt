/*
 * A Robolectric test drives the Discount tool through AppDriver: it types three inputs, presses
 * calculate, reads the three result labels, then clears and checks that the inputs empty and the
 * results reset.
 */
package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DiscountActivityTest {

    @Test
    fun taxesTheDiscountedPriceAndClears() {
        // The expected strings use a dot decimal separator, so the default locale is pinned to US
        // before the activity formats anything.
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<DiscountActivity>("Discount")
        fun results() = listOf(R.id.tvFinalPrice, R.id.tvSavingsAmount, R.id.tvTaxAmount).map { a.text(it) }
        a.type(R.id.etOriginalPrice, "200")
        a.type(R.id.etDiscountRate, "10")
        a.type(R.id.etTaxRate, "8")
        a.click(R.id.btnCalculate)
        // The discount comes off before tax: 10% of 200 saves 20.00, leaving 180, and 8% tax on
        // 180 is 14.40, so the final price is 180 + 14.40 = 194.40.
        assertEquals(listOf("194.40", "20.00", "14.40"), results())

        a.click(R.id.btnClear)
        assertEquals(listOf("", "", ""),
            listOf(R.id.etOriginalPrice, R.id.etDiscountRate, R.id.etTaxRate).map { a.text(it) })
        // After clearing, the labels show formatted zeros rather than empty text.
        assertEquals(listOf("0.00", "0.00", "0.00"), results())
    }
}
