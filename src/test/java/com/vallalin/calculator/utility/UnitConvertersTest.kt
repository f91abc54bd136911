/*
 * Opens each unit converter from the Unit Converter grid, picks a from-unit by spinner position
 * and types a value. It then reads the conversion list as a map from unit name to value. The tests
 * check one conversion per converter, the copy icon, and how a lone decimal point is handled. The
 * grid is opened on first use and reused for every converter, and each converter is reached by
 * following what its tile started.
 */
package com.vallalin.calculator.utility

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class UnitConvertersTest {

    private val all = listOf("Area", "Length", "Temperature", "Weight", "Speed", "Time", "Pressure", "Energy", "Data")
    /**
     * JUnit makes a new instance for each test, so each test opens its own grid, and only when it
     * first needs it.
     */
    private val grid by lazy { AppDriver.openTool<UnitConverterActivity>("Unit Converter") }

    /** Opens a converter from the Unit Converter grid, picks the from-unit and types a value. */
    private fun open(title: String, fromUnit: Int, value: String): Activity {
        AppDriver.tiles(grid.findViewById(R.id.rvUnitCategories))
            .first { it.findViewById<TextView>(R.id.itemTitle).text == title }
            .findViewById<View>(R.id.llContent).performClick()
        val activity = AppDriver.follow(grid)
        // The position indexes the spinner's unit list; each case below names the result row it
        // expects.
        activity.findViewById<Spinner>(R.id.spinnerFromUnit).setSelection(fromUnit)
        activity.type(R.id.etValue, value)
        return activity
    }

    private fun rows(activity: Activity): Map<String, String> {
        // Idling lets the list update after the typed value before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvConversions)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tvUnitName).text.toString() to
                it.findViewById<TextView>(R.id.tvValue).text.toString()
        }
    }

    @Test
    fun eachConverterConvertsAValueFromTheChosenUnit() {
        // The US locale makes formatted values match the expected strings.
        Locale.setDefault(Locale.US)
        // converter, from-unit position, value, result row, expected value
        val cases = listOf(
            listOf("Area", 4, "1", "Square Meter (m²)", "10000"),
            listOf("Length", 1, "1", "Meter (m)", "1000"),
            listOf("Temperature", 0, "100", "Fahrenheit (°F)", "212"),
            listOf("Weight", 0, "2", "Gram (g)", "2000"),
            listOf("Speed", 1, "36", "Meter per second (m/s)", "10"),
            listOf("Time", 5, "1.5", "Minute (min)", "90"),
            listOf("Pressure", 2, "1", "Kilopascal (kPa)", "100"),
            listOf("Energy", 5, "1", "Joule (J)", "3600000"),
            listOf("Data", 4, "1", "Megabyte (MB)", "1024")
        )
        // Kotlin lists provide component1 to component5, so each case destructures; its elements
        // are Any, hence the casts.
        for ((title, from, value, row, expected) in cases) {
            val activity = open(title as String, from as Int, value as String)
            // The message names the converter and row, so a failure shows which case broke.
            assertEquals("$title $row", expected, rows(activity)[row])
        }
    }

    @Test
    fun copyIconPutsValueAndSymbolOnTheClipboard() {
        val activity = open("Length", 1, "1")
        rows(activity)
        val rv = activity.findViewById<RecyclerView>(R.id.rvConversions)
        rv.getChildAt(0).findViewById<View>(R.id.ivCopy).performClick()
        // The first row copies as its value followed by the unit symbol.
        assertEquals("1000 m", activity.clipboardText())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLoneDecimalPointClearsTheListOrCountsAsZero() {
        for (title in all) {
            val activity = open(title, 0, "5")
            // setText replaces the earlier "5", so the field holds only the point.
            activity.type(R.id.etValue, ".")
            val values = rows(activity).values
            // Area and Length read unparsable text as 0; the others clear the list.
            if (title == "Area" || title == "Length") {
                assertEquals(title, setOf("0"), values.toSet())
            } else {
                assertEquals(title, 0, values.size)
            }
        }
    }
}
