/*
 * Tests the Currency tool, with WebStandIn set up before each test and released after it, under
 * the US locale. The first test waits for the update toast and checks conversions using the
 * fetched rates. It converts directly from USD, across through USD, and to a currency the fetch
 * leaves at its built-in rate. The second runs inside WebStandIn.offline and checks that built-in
 * rates convert as the amount is typed, and that they stay in use after the network error toast.
 */
package com.vallalin.calculator.utility

import android.widget.AutoCompleteTextView
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CurrencyActivityTest {

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        WebStandIn.use()
    }

    @After
    fun tearDown() = WebStandIn.done()

    private fun open() = AppDriver.openTool<CurrencyActivity>("Currency")

    @Test
    fun convertsWithTheFetchedRatesKeepingBuiltInOnesTheServiceLacks() {
        val activity = open()
        // waitUntil keeps checking until a toast has appeared, since the rates update is reported
        // only by that toast.
        WebStandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Exchange rates updated!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etAmount).setText("100")
        // 100 × 119.5 = 11,950.
        assertEquals("11950.00 BDT", activity.text(R.id.tvResult))

        // Cross rate through USD with both fetched rates: 100 / 0.91 * 119.5.
        activity.findViewById<AutoCompleteTextView>(R.id.spFrom).setText("🇪🇺 EUR", false)
        assertEquals("13131.87 BDT", activity.text(R.id.tvResult))
        // One EUR is 119.5 / 0.91 = 131.3187 BDT.
        assertEquals("1 EUR = 131.3187 BDT", activity.text(R.id.tvRate))

        // The stand-in has no NPR rate, so the built-in 132.80 stays.
        activity.findViewById<AutoCompleteTextView>(R.id.spTo).setText("🇳🇵 NPR", false)
        // From stays EUR, so 100 / 0.91 × 132.80 = 14,593.41.
        assertEquals("14593.41 NPR", activity.text(R.id.tvResult))
    }

    @Test
    fun convertsWithBuiltInRatesAsTypedAndKeepsThemOnANetworkError() = WebStandIn.offline {
        val activity = open()
        val amount = activity.findViewById<EditText>(R.id.etAmount)
        amount.setText("100")
        // The built-in rate gives 100 × 110 = 11,000.
        assertEquals("11000.00 BDT", activity.text(R.id.tvResult))
        assertEquals("1 USD = 110.0000 BDT", activity.text(R.id.tvRate))

        WebStandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Network error. Using offline rates.", ShadowToast.getTextOfLatestToast())
        assertEquals("11000.00 BDT", activity.text(R.id.tvResult))

        amount.setText("")
        // An empty amount shows a bare 0.00 with no currency code.
        assertEquals("0.00", activity.text(R.id.tvResult))
    }
}
