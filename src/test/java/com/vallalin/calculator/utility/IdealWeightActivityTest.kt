/*
 * A Robolectric test of the Ideal Weight tool. It checks that a missing field is refused, that the
 * three formula results, their mean and the healthy range come out for a male adult, and that
 * switching to female changes the formulas but not the range while an age under 18 still
 * calculates with a warning.
 */
package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class IdealWeightActivityTest {

    @Test
    fun threeFormulasByGenderAndTheHealthyRange() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<IdealWeightActivity>("Ideal Weight")
        fun results() = listOf(R.id.tvRobinson, R.id.tvMiller, R.id.tvHamwi, R.id.tvIdealWeight, R.id.tvHealthyRange)
            .map { a.text(it) }
        // Only the height is filled in, so the age is missing and the first calculation must be
        // refused.
        a.type(R.id.etHeightCm, "180")
        a.click(R.id.btnCalculate)
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())

        // The male radio button is left at its starting state for the first calculation.
        a.type(R.id.etAge, "30")
        a.click(R.id.btnCalculate)
        // 180 cm is 10.87 inches over 5 ft
        assertEquals(listOf("72.6 kg", "71.5 kg", "77.3 kg", "73.8 kg", "59.9 - 80.7 kg"), results())

        a.click(R.id.rbFemale)
        a.type(R.id.etAge, "16")
        a.click(R.id.btnCalculate)
        // The range depends only on height, so it is the same for both genders.
        assertEquals(listOf("67.5 kg", "67.9 kg", "69.4 kg", "68.3 kg", "59.9 - 80.7 kg"), results())
        // An age of 16 still produces results; the adult warning arrives as a toast afterwards.
        assertEquals("These formulas are meant for adults (18+)", ShadowToast.getTextOfLatestToast())
    }
}
