/*
 * A Robolectric test of the Loan EMI tool. One helper fills amount, yearly rate and years, then
 * presses calculate and returns the EMI, interest and total labels. It runs an amortised case and
 * a zero-rate case, checks copy and share on the first result, and ends with two rejected inputs
 * read from the toasts.
 */
package com.vallalin.calculator.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoanActivityTest {

    @Test
    fun amortisedEmiZeroInterestAndBadInputThenCopyAndShare() {
        Locale.setDefault(Locale.US)
        val a = AppDriver.openTool<LoanActivity>("Loan EMI")
        // Each call overwrites all three fields, so the cases do not depend on what the previous
        // one left behind.
        fun emi(amount: String, rate: String, years: String): List<String> {
            a.type(R.id.etLoanAmount, amount)
            a.type(R.id.etInterestRate, rate)
            a.type(R.id.etTenure, years)
            a.click(R.id.btnCalculate)
            return listOf(R.id.tvMonthlyEmi, R.id.tvTotalInterest, R.id.tvTotalPayment).map { a.text(it) }
        }
        // 12% a year is 1% a month over 12 months: 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) =
        // 8,884.88, and 12 payments total 106,618.55, of which 6,618.55 is interest.
        assertEquals(listOf("$8,884.88", "$6,618.55", "$106,618.55"), emi("100000", "12", "1"))
        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("Monthly EMI: $8,884.88\nTotal Interest: $6,618.55"))
        // The result is shared through AppDriver.assertSharesPng with the loan_result_ name
        // prefix.
        a.assertSharesPng("loan_result_")

        // A zero rate takes a separate path: 12000 over 24 months is 500.00 a month, with no
        // interest.
        assertEquals(listOf("$500.00", "$0.00", "$12,000.00"), emi("12000", "0", "2"))

        // An empty rate counts as a missing field.
        emi("12000", "", "2")
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast())
        // A lone dot is filled in but is not a number.
        emi("12000", ".", "2")
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast())
    }
}
