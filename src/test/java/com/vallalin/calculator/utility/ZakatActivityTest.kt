package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ZakatActivityTest {

    @Test
    fun dueAboveNisabOnlyThenCopyAndShare() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<ZakatActivity>("Zakat")
        a.click(R.id.btnCalculate)
        assertEquals("Nisab Required", a.text(R.id.tvNisabStatus))
        assertEquals("Please enter Nisab value to check status", ShadowToast.getTextOfLatestToast())

        a.type(R.id.etCash, "6000")
        a.type(R.id.etGold, "3000")
        a.type(R.id.etSilver, "500")
        a.type(R.id.etAssets, "1000")
        a.type(R.id.etDebts, "500")
        a.type(R.id.etNisab, "20000")
        a.click(R.id.btnCalculate)
        assertEquals(listOf("$10,000.00", "$0.00", "Not Eligible"),
            listOf(R.id.tvNetAssets, R.id.tvTotalZakat, R.id.tvNisabStatus).map { a.text(it) })

        a.type(R.id.etNisab, "10000")
        a.click(R.id.btnCalculate)
        assertEquals(listOf("$10,000.00", "$250.00", "Eligible"),
            listOf(R.id.tvNetAssets, R.id.tvTotalZakat, R.id.tvNisabStatus).map { a.text(it) })

        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("Zakat Payable: $250.00\nNisab Status: Eligible"))
        a.assertSharesPng("zakat_result_")
    }
}
