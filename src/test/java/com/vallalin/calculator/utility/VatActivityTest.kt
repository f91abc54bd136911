package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VatActivityTest {

    @Test
    fun addsAndRemovesVatAsTheAmountAndRateAreTyped() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<VatActivity>("VAT Calculator")
        fun results() = listOf(R.id.tvNetPrice, R.id.tvVatAmount, R.id.tvGrossPrice).map { a.text(it) }

        a.type(R.id.etAmount, "100")
        a.type(R.id.etVatRate, "19")
        assertEquals(listOf("100.00", "19.00", "119.00"), results())

        a.click(R.id.rbRemoveVat)
        a.type(R.id.etAmount, "119")
        assertEquals(listOf("100.00", "19.00", "119.00"), results())

        a.type(R.id.etAmount, "")
        assertEquals(listOf("0.00", "0.00", "0.00"), results())
    }
}
