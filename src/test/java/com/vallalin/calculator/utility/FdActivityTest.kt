/*
 * A Robolectric test of the Deposit & Saving tool. It walks one activity through an empty submit,
 * a valid calculation, the copy and share actions, and two rejected inputs. The toast text
 * returned by ShadowToast is how each rejection is observed, and hidden or shown views tell
 * whether a result was produced.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FdActivityTest {

    @Test
    fun compoundsQuarterlyAndRejectsEmptyOrZeroInput() {
        // The currency strings expect US grouping and a dollar sign, so the locale is fixed before
        // the activity opens.
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<FdActivity>("Deposit & Saving")
        // Nothing is typed yet, so the activity must refuse and keep the result container hidden.
        a.click(R.id.btnCalculate)
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(a.shown(R.id.resultContainer))

        a.type(R.id.etDepositAmount, "10000")
        a.type(R.id.etInterestRate, "8")
        a.type(R.id.etTenure, "1")
        // At 8% a year compounded quarterly, each quarter adds 2%, and one year is four quarters,
        // which gives 10,824.32 and interest of 824.32.
        a.click(R.id.btnCalculate)
        // 10000 x 1.02^4
        assertEquals(listOf("$10,824.32", "$10,000.00", "$824.32"),
            listOf(R.id.tvMaturityAmount, R.id.tvTotalDeposit, R.id.tvTotalInterest).map { a.text(it) })

        a.click(R.id.btnCopy)
        // The copied text carries the interest line directly before the maturity line.
        assertTrue(a.clipboardText().contains("Interest Earned: $824.32\nMaturity Amount: $10,824.32"))
        a.click(R.id.btnShare)
        // The share button starts a chooser, so the text intent is pulled out of its EXTRA_INTENT
        // before its body is checked.
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Maturity Amount: $10,824.32"))

        a.type(R.id.etInterestRate, "0")
        a.click(R.id.btnCalculate)
        // A zero rate is filled in but still rejected, with a different toast from the empty case.
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
        // A lone "." is not a number either.
        a.type(R.id.etInterestRate, "8")
        // The rate is restored to 8 first so that only the deposit field is invalid here.
        a.type(R.id.etDepositAmount, ".")
        a.click(R.id.btnCalculate)
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
    }
}
