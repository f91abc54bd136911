package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UnitPriceActivityTest {

    @Test
    fun picksTheCheaperUnitThenCopyAndShare() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<UnitPriceActivity>("Unit Price")
        a.type(R.id.etPriceA, "10")
        a.click(R.id.btnCompare)
        assertEquals("Please enter valid prices and quantities", ShadowToast.getTextOfLatestToast())
        assertFalse(a.shown(R.id.resultContainer))

        a.type(R.id.etQtyA, "5")
        a.type(R.id.etPriceB, "12.5")
        a.type(R.id.etQtyB, "5")
        a.click(R.id.btnCompare)
        assertEquals(listOf("Item A is the better deal!", "Save 20.00% per unit", "$2.00", "$2.50"),
            listOf(R.id.tvWinner, R.id.tvSavings, R.id.tvUnitPriceA, R.id.tvUnitPriceB).map { a.text(it) })
        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().startsWith("Unit Price Comparison:\nItem A is the better deal!"))
        a.assertSharesPng("unit_price_")

        // A blank quantity counts as 1: 2.50 each on both sides
        a.type(R.id.etPriceA, "2.5")
        a.type(R.id.etQtyA, "")
        a.click(R.id.btnCompare)
        assertEquals("Both have the same unit price!", a.text(R.id.tvWinner))
    }
}
