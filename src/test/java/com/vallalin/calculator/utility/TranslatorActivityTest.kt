/*
 * Tests the translator screen, with WebStandIn set up before and torn down after each test. The
 * first test runs one translation through it, then swaps languages and copies. The second covers
 * the refusals and a network failure inside WebStandIn.offline. A translation completes
 * asynchronously, so the tests poll WebStandIn.waitUntil for the screen's state before asserting.
 */
package com.vallalin.calculator.utility

import android.content.ClipboardManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslatorActivityTest {

    @Before
    fun setUp() = WebStandIn.use()

    @After
    fun tearDown() = WebStandIn.done()

    /**
     * Opens the translator from its tool tile each time.
     */
    private fun open() = AppDriver.openTool<TranslatorActivity>("Translator")

    @Test
    fun translatesSwapsLanguagesAndCopies() {
        val activity = open()
        val input = activity.findViewById<EditText>(R.id.etInput)
        val output = activity.findViewById<TextView>(R.id.tvOutput)
        val button = activity.findViewById<Button>(R.id.btnTranslate)
        val from = activity.findViewById<Spinner>(R.id.spinnerFrom)
        val to = activity.findViewById<Spinner>(R.id.spinnerTo)

        // English to Bengali by default; the stand-in answers one segment per sentence.
        input.setText("Hello world. Good morning!")
        button.performClick()
        // The button is disabled while a request is in flight.
        assertTrue(!button.isEnabled)
        WebStandIn.waitUntil { output.text.isNotEmpty() }
        assertEquals("হ্যালো বিশ্ব. শুভ সকাল!", output.text.toString())
        assertTrue(button.isEnabled)
        // When done the button also gets its label back.
        assertEquals("Translate Now", button.text.toString())

        activity.findViewById<View>(R.id.btnExchange).performClick()
        // The swap exchanges the spinners and also moves the translation into the input and the
        // source text into the output.
        assertEquals("Bengali (বাংলা)", from.selectedItem)
        assertEquals("English", to.selectedItem)
        assertEquals("হ্যালো বিশ্ব. শুভ সকাল!", input.text.toString())
        assertEquals("Hello world. Good morning!", output.text.toString())

        activity.findViewById<View>(R.id.btnCopy).performClick()
        // Copy takes the output, which after the swap is the English text.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello world. Good morning!", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusesEmptyInputAndSwappingAutoDetectAndReportsANetworkError() = WebStandIn.offline {
        val activity = open()
        val button = activity.findViewById<Button>(R.id.btnTranslate)

        button.performClick()
        assertEquals("Enter text to translate", ShadowToast.getTextOfLatestToast())

        // Position 0 of the from-spinner is Auto Detect, which cannot be swapped in, so the swap
        // is refused and the to-spinner keeps Bengali.
        activity.findViewById<Spinner>(R.id.spinnerFrom).setSelection(0)
        activity.findViewById<View>(R.id.btnExchange).performClick()
        assertEquals("Cannot exchange with 'Auto Detect'", ShadowToast.getTextOfLatestToast())
        assertEquals("Bengali (বাংলা)", activity.findViewById<Spinner>(R.id.spinnerTo).selectedItem)

        activity.findViewById<EditText>(R.id.etInput).setText("Hello")
        button.performClick()
        // The button coming back marks the failed request as finished.
        WebStandIn.waitUntil { button.isEnabled }
        assertEquals("Network error. Please check internet connection.", ShadowToast.getTextOfLatestToast())
        // A failure leaves the output empty.
        assertEquals("", activity.findViewById<TextView>(R.id.tvOutput).text.toString())
    }
}
