/*
 * Checks the text repeater's input checks, its three separators and copying the result. Each press
 * of Repeat reads the text, the count and the chosen separator again, so the test changes one of
 * them and presses again.
 */
package com.vallalin.calculator.utility

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextRepeaterActivityTest {

    @Test
    fun repeatsWithTheChosenSeparatorAndRefusesEmptyInput() {
        val activity = AppDriver.openTool<TextRepeaterActivity>("Text Repeater")
        val input = activity.findViewById<EditText>(R.id.etInput)
        val count = activity.findViewById<EditText>(R.id.etCount)
        val result = activity.findViewById<TextView>(R.id.tvResult)
        val repeat = activity.findViewById<View>(R.id.btnRepeat)

        // The checks run in order: empty text first, then an empty count, then a count outside 1
        // to 10000. The result card stays hidden while any of them fails.
        repeat.performClick()
        assertEquals("Please enter text to repeat", ShadowToast.getTextOfLatestToast())
        input.setText("Hi")
        repeat.performClick()
        assertEquals("Please enter the number of repetitions", ShadowToast.getTextOfLatestToast())
        count.setText("0")
        repeat.performClick()
        assertEquals("Enter a count from 1 to 10000", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardResult).visibility)

        count.setText("3")
        repeat.performClick()
        assertEquals("Hi\nHi\nHi", result.text.toString())
        // 8 characters are three "Hi" plus two newline separators, with none after the last.
        assertEquals("Repetitions: 3 | Characters: 8", activity.text(R.id.tvStats))

        // The index separator numbers each line from 1.
        activity.findViewById<Chip>(R.id.chipIndex).performClick()
        repeat.performClick()
        assertEquals("1. Hi\n2. Hi\n3. Hi", result.text.toString())

        activity.findViewById<Chip>(R.id.chipCustom).performClick()
        val custom = activity.findViewById<EditText>(R.id.etCustomSeparator)
        // Choosing the custom chip reveals its separator field.
        assertEquals(View.VISIBLE, custom.visibility)
        custom.setText(" - ")
        repeat.performClick()
        assertEquals("Hi - Hi - Hi", result.text.toString())

        activity.click(R.id.btnCopy)
        assertEquals("Hi - Hi - Hi", activity.clipboardText())
    }
}
