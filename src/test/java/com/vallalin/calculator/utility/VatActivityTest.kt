package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VatActivityTest {

    @Test
    fun addsAndRemovesVatAsTheAmountAndRateAreTyped() {
        Locale.setDefault(Locale.US)
        val activity = Robolectric.buildActivity(VatActivity::class.java).setup().get()
        val amount = activity.findViewById<android.widget.EditText>(R.id.etAmount)
        val rate = activity.findViewById<android.widget.EditText>(R.id.etVatRate)
        fun results() = listOf(R.id.tvNetPrice, R.id.tvVatAmount, R.id.tvGrossPrice)
            .map { activity.findViewById<android.widget.TextView>(it).text.toString() }

        amount.setText("100")
        rate.setText("19")
        assertEquals(listOf("100.00", "19.00", "119.00"), results())

        activity.findViewById<android.widget.RadioButton>(R.id.rbRemoveVat).isChecked = true
        amount.setText("119")
        assertEquals(listOf("100.00", "19.00", "119.00"), results())

        amount.setText("")
        assertEquals(listOf("0.00", "0.00", "0.00"), results())
    }
}
