/*
 * Robolectric tests of the Calculator tool, driven by tapping keypad keys found by their labels.
 * They check the result and formula views, operator precedence, scientific keys, backspace, and
 * the history saved under the CalcHistory preferences. They also cover the history screen's delete
 * and clear, and settings chosen on another screen that take effect once the calculator is back in
 * front. Each test opens its own calculator through AppDriver on first use of activity.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * press finds keys only among the keypad's laid-out child views, so every key it taps must fit on
 * a screen of this size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class CalculatorActivityTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test opens its own
     * calculator, the first time it uses activity.
     */
    private val activity by lazy { AppDriver.openTool<CalculatorActivity>("Calculator") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling before each key lets the previous tap's queued work finish and the keypad rebind;
     * first throws NoSuchElementException if no key shows the label.
     */
    private fun press(vararg labels: String) = labels.forEach { label ->
        idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvKeypad)
        (0 until rv.childCount).map { rv.getChildAt(it) as TextView }
            .first { it.text.toString() == label }.performClick()
    }

    /**
     * The "[]" default also makes an absent entry compare equal to an empty saved list.
     */
    private fun historyJson() = activity.getSharedPreferences("CalcHistory", Context.MODE_PRIVATE)
        .getString("history_data", "[]")

    @Test
    fun evaluatesWithPrecedenceAndSavesToHistory() {
        press("1", "2", "+", "3", "×", "4")
        // Multiplication binds first: 12 + (3 × 4) = 24, whereas left to right would give 60.
        assertEquals("24", activity.text(R.id.tvResult))
        press("=")
        assertEquals("24", activity.text(R.id.tvFormula))
        assertTrue(historyJson()!!.contains("\"expr\":\"12+3×4\",\"res\":\"24\""))
    }

    @Test
    fun scientificFunctions() {
        activity.click(R.id.btnScientific)
        // sin 30 gives 0.5, so the angle is read in degrees.
        press("sin", "3", "0")
        assertEquals("0.5", activity.text(R.id.tvResult))
        press("C", "√", "9")
        assertEquals("3", activity.text(R.id.tvResult))
        press("C", "3", "x²")
        assertEquals("9", activity.text(R.id.tvResult))
        press("C", "4", "x!")
        assertEquals("24", activity.text(R.id.tvResult))
        press("C", "4", "1/x")
        assertEquals("0.25", activity.text(R.id.tvResult))
        // π after a digit multiplies; x² squares the function's value, not its argument.
        press("C", "2", "π")
        // 2 × 3.14159… = 6.28318…, shown as 6.2832.
        assertEquals("6.2832", activity.text(R.id.tvResult))
        press("C", "sin", "3", "0", ")", "x²")
        // sin 30 = 0.5 and 0.5² = 0.25, whereas squaring the argument first would give sin 900° =
        // 0.
        assertEquals("0.25", activity.text(R.id.tvResult))
        // A huge factorial gives up at Infinity at once instead of looping billions of times.
        press("C", *Array(10) { "9" })
        val start = System.nanoTime()
        // 171! already exceeds the largest double, about 1.8 × 10^308.
        press("x!")
        assertEquals("Infinity", activity.text(R.id.tvResult))
        assertTrue(System.nanoTime() - start < 500_000_000L)
    }

    @Test
    fun incompleteInputShowsZeroAndBackspaceEdits() {
        press("5", "+")
        assertEquals("5+", activity.text(R.id.tvFormula))
        assertEquals("0", activity.text(R.id.tvResult))
        press("=")
        // An expression that ends in an operator is not saved to history.
        assertEquals("[]", historyJson())

        val backspace = activity.findViewById<View>(R.id.btnBackspace)
        backspace.performClick()
        // The click removes the trailing +, leaving 5, which evaluates again.
        assertEquals("5", activity.text(R.id.tvResult))
        backspace.performLongClick()
        assertEquals("", activity.text(R.id.tvFormula))
        assertEquals("0", activity.text(R.id.tvResult))
    }

    @Test
    fun historyListsNewestFirstDeletesAndClears() {
        // C between the two sums makes 3×3 a new expression rather than a continuation of 4.
        press("2", "+", "2", "=", "C", "3", "×", "3", "=")
        activity.click(R.id.btnHistory)
        val history = AppDriver.follow(activity) as HistoryActivity
        fun rows(): List<String> {
            idle()
            val rv = history.findViewById<RecyclerView>(R.id.rvHistory)
            return (0 until rv.childCount).map {
                rv.getChildAt(it).findViewById<TextView>(R.id.tvHistoryExpr).text.toString()
            }
        }
        assertEquals(listOf("3×3", "2+2"), rows())

        // Row 0 holds the newest entry, 3×3, so deleting it leaves 2+2.
        history.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(0)
            .findViewById<View>(R.id.btnHistoryDelete).performClick()
        assertEquals(listOf("2+2"), rows())

        history.findViewById<View>(R.id.tvClearAll).performClick()
        assertEquals(View.GONE, history.findViewById<View>(R.id.rvHistory).visibility)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvEmptyHistory).visibility)
    }

    @Test
    fun settingsAreAppliedWhenTheCalculatorComesBack() {
        activity.click(R.id.btnSettings)
        val settings = AppDriver.follow(activity) as CalcSettingsActivity
        // Index 1 selects the numerals that render 3 as ৩, and index 2 the size that the assertion
        // below measures as 56 sp.
        settings.findViewById<Spinner>(R.id.spinnerNumeral).setSelection(1)
        settings.findViewById<Spinner>(R.id.spinnerSize).setSelection(2)
        idle()

        // The calculator is stopped, restarted and resumed here, as when the settings screen
        // finishes.
        AppDriver.returnTo(activity)
        press("3")
        assertEquals("৩", activity.text(R.id.tvResult))
        // textSize is in pixels, so dividing by the pixels in one sp gives the size in sp.
        val sp = activity.findViewById<TextView>(R.id.tvResult).textSize /
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, activity.resources.displayMetrics)
        assertEquals(56f, sp, 0.01f)
    }
}
