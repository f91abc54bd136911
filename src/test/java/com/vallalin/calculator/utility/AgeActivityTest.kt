/*
 * Robolectric tests that open the Age tool through AppDriver, pick dates in its date dialog,
 * calculate, and compare the shown age, totals, next-birthday countdown, copied text and shared
 * image with hand-worked values. setUp fixes the locale to US and the default zone to UTC before
 * every test. That keeps month names and thousands separators stable. It also means the New York
 * zone set by the second test cannot carry into the next test, even if an assertion stops that
 * test before it restores UTC.
 */
package com.vallalin.calculator.utility

import android.os.Looper
import android.widget.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AgeActivityTest {

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    /**
     * Opens a date field's dialog and sets its pickers; months are zero-based, as month 0 showing
     * as Jan confirms. Idling the main looper afterwards runs any work queued by the Done click
     * before the caller reads the field.
     */
    private fun AgeActivity.pick(field: Int, day: Int, month: Int, year: Int) {
        click(field)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<NumberPicker>(R.id.yearPicker).value = year
        dialog.findViewById<NumberPicker>(R.id.monthPicker).value = month
        dialog.findViewById<NumberPicker>(R.id.dayPicker).value = day
        dialog.findViewById<android.view.View>(R.id.btnDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agesAndTotalsBetweenTwoPickedDatesThenCopyAndShare() {
        val a = AppDriver.openTool<AgeActivity>("Age")
        a.pick(R.id.etDob, 15, 0, 2000)
        a.pick(R.id.etToday, 20, 2, 2024)
        assertEquals("15 Jan, 2000", a.text(R.id.etDob))
        assertEquals("20 Mar, 2024", a.text(R.id.etToday))

        a.click(R.id.btnCalculate)
        assertEquals("24 Years", a.text(R.id.tvMainAge))
        assertEquals("2 Months | 5 Days", a.text(R.id.tvSubAge))
        // 15 Jan 2000 to 15 Jan 2024 is 24 × 365 + 6 leap days = 8,766 days, plus 65 days to 20
        // Mar, giving 8,831. That is 1,261 whole weeks, 24 × 12 + 2 = 290 months, 8,831 × 24 =
        // 211,944 hours and × 3,600 = 762,998,400 seconds.
        assertEquals(listOf("8,831", "1,261", "290", "211,944", "762,998,400"),
            listOf(R.id.tvTotalDays, R.id.tvTotalWeeks, R.id.tvTotalMonths, R.id.tvTotalHours, R.id.tvTotalSeconds)
                .map { a.text(it) })
        // 17,662 is 8,831 × 2.
        assertEquals("17,662 Liters", a.text(R.id.tvFactWater))

        a.click(R.id.btnCopy)
        assertTrue(a.clipboardText().contains("My Age: 24 Years\n2 Months | 5 Days\nTotal Days: 8,831"))
        a.assertSharesPng("age_result_")
    }

    @Test
    fun borrowsTheLeapFebruaryAndRejectsABirthdayAfterTheTarget() {
        val a = AppDriver.openTool<AgeActivity>("Age")
        a.pick(R.id.etToday, 10, 2, 2024)
        a.pick(R.id.etDob, 20, 0, 2000)
        a.click(R.id.btnCalculate)
        // 20 Jan to 10 Mar: the day 10 is below 20, so one month is borrowed, and 10 − 20 + 29
        // days of leap February 2024 gives 19 days.
        assertEquals("1 Months | 19 Days", a.text(R.id.tvSubAge))
        // A birth day past the borrowed month's end: the month ends on 28 Feb.
        a.pick(R.id.etToday, 1, 2, 2023)
        a.pick(R.id.etDob, 31, 0, 2001)
        a.click(R.id.btnCalculate)
        // From 28 Feb, one more day reaches 1 Mar.
        assertEquals("1 Months | 1 Days", a.text(R.id.tvSubAge))

        val b = AppDriver.openTool<AgeActivity>("Age")
        // Only the birthday is picked on this fresh screen, so the target keeps the value the
        // screen starts with, and 2090 lies after it.
        b.pick(R.id.etDob, 1, 0, 2090)
        b.click(R.id.btnCalculate)
        assertEquals("Birthday must be before target date", b.findViewById<android.widget.EditText>(R.id.etDob).error)
        assertFalse(b.shown(R.id.resultContainer))

        // Totals count calendar days across a daylight-saving change.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val c = AppDriver.openTool<AgeActivity>("Age")
        c.pick(R.id.etDob, 10, 0, 2020)
        c.pick(R.id.etToday, 10, 6, 2020)
        c.click(R.id.btnCalculate)
        // 10 Jan to 10 Jul 2020 is 182 calendar days and 26 whole weeks. The March change drops an
        // hour, so elapsed milliseconds divided by 86,400,000 would come to about 181.96.
        assertEquals(listOf("182", "26"), listOf(R.id.tvTotalDays, R.id.tvTotalWeeks).map { c.text(it) })
        // The next birthday counts calendar days too, and a birthday on the target date is today.
        c.pick(R.id.etDob, 20, 2, 2000)
        c.pick(R.id.etToday, 1, 2, 2024)
        c.click(R.id.btnCalculate)
        // 1 Mar to 20 Mar 2024 is 19 days, with the 10 Mar change in between.
        assertEquals("19 Days to go", c.text(R.id.tvNextBirthday))
        c.pick(R.id.etDob, 1, 2, 2000)
        c.click(R.id.btnCalculate)
        assertEquals("0 Days to go", c.text(R.id.tvNextBirthday))
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }
}
