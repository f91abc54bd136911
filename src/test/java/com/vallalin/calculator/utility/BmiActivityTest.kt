/*
 * Tests the BMI tool, opened fresh through AppDriver before each test under the US locale so
 * values show a decimal point. bmi types the height in centimeters and the weight in kilograms,
 * calculates, and joins the shown value and category into one string. The tests cover the gender
 * cards, the toasts for sharing too early and for empty or unparsable input, copy and share, and
 * the category boundaries.
 */
package com.vallalin.calculator.utility

import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BmiActivityTest {

    private lateinit var a: BmiActivity

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        a = AppDriver.openTool<BmiActivity>("BMI")
    }

    private fun bmi(heightCm: String, weightKg: String): String {
        a.type(R.id.etHeight, heightCm)
        a.type(R.id.etWeight, weightKg)
        a.click(R.id.btnCalculate)
        return a.text(R.id.tvBmiValue) + " " + a.text(R.id.tvBmiStatus)
    }

    @Test
    fun genderCardValueCategoryThenCopyAndShare() {
        fun checked(id: Int) = a.findViewById<MaterialCardView>(id).isChecked
        assertTrue(checked(R.id.cardMale) && !checked(R.id.cardFemale))
        a.click(R.id.cardFemale)
        assertTrue(checked(R.id.cardFemale) && !checked(R.id.cardMale))

        a.click(R.id.btnShare)
        assertEquals("Please calculate BMI first", ShadowToast.getTextOfLatestToast())
        a.click(R.id.btnCalculate)
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(a.shown(R.id.resultContainer))

        // 66 / 1.70² = 66 / 2.89 = 22.84, shown as 22.8.
        assertEquals("22.8 Normal weight", bmi("170", "66"))
        assertTrue(a.text(R.id.tvBmiAdvice).contains("healthy range"))
        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("Gender: Female\nBMI: 22.8\nCategory: Normal weight"))
        a.assertSharesPng("bmi_result_")
    }

    @Test
    fun whoCategoryBoundariesOnTheShownValue() {
        // At 200 cm the divisor is 2.00² = 4, so each weight gives an exact value: 73.6 → 18.4, 74
        // → 18.5, 99.6 → 24.9, 100 → 25.0, 120 → 30.0.
        assertEquals("18.4 Underweight", bmi("200", "73.6"))
        assertEquals("18.5 Normal weight", bmi("200", "74"))
        assertEquals("24.9 Normal weight", bmi("200", "99.6"))
        assertEquals("25.0 Overweight", bmi("200", "100"))
        assertEquals("30.0 Obese", bmi("200", "120"))
        // A lone point passes the empty-field check but is not a number, so a different toast
        // appears.
        bmi("200", ".")
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
    }
}
