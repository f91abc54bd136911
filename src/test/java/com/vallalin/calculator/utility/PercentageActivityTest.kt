/*
 * A Robolectric test of the three Percentage formulas. Their results update as the fields are
 * typed, with no calculate button, and the test covers a zero divisor and clearing as well.
 */
package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PercentageActivityTest {

    @Test
    fun threeFormulasAsTypedThenClear() {
        // The decimal strings assume a dot separator, so the locale is pinned to US.
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<PercentageActivity>("Percentage")
        a.type(R.id.etFormat1X, "20"); a.type(R.id.etFormat1Y, "50")
        a.type(R.id.etFormat2X, "25"); a.type(R.id.etFormat2Y, "200")
        a.type(R.id.etFormat3X, "80"); a.type(R.id.etFormat3Y, "60")
        fun results() = listOf(R.id.tvFormat1Result, R.id.tvFormat2Result, R.id.tvFormat3Result).map { a.text(it) }
        // 20% of 50 is 10.00; 25 of 200 is 12.50 %; going from 80 to 60 is a change of −20/80 =
        // −25.00 %.
        assertEquals(listOf("10.00", "12.50 %", "-25.00 %"), results())

        a.type(R.id.etFormat2Y, "0")
        a.type(R.id.etFormat3Y, "100")
        // A zero base in the second formula shows Error, and 80 to 100 is +25.00 % with an
        // explicit plus sign.
        assertEquals(listOf("10.00", "Error", "+25.00 %"), results())

        a.click(R.id.btnClear)
        // Clear resets every result to a formatted zero, and the two percentage results keep their
        // % sign.
        assertEquals(listOf("0.00", "0.00 %", "0.00 %"), results())
    }
}
