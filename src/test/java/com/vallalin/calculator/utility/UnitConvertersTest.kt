package com.vallalin.calculator.utility

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class UnitConvertersTest {

    private val all = listOf(
        AreaConverterActivity::class.java, LengthConverterActivity::class.java,
        TemperatureConverterActivity::class.java, WeightConverterActivity::class.java,
        SpeedConverterActivity::class.java, TimeConverterActivity::class.java,
        PressureConverterActivity::class.java, EnergyConverterActivity::class.java,
        DataConverterActivity::class.java
    )

    private fun open(cls: Class<out Activity>, fromUnit: Int, value: String): Activity {
        val activity = Robolectric.buildActivity(cls).setup().get()
        activity.findViewById<Spinner>(R.id.spinnerFromUnit).setSelection(fromUnit)
        activity.findViewById<EditText>(R.id.etValue).setText(value)
        return activity
    }

    private fun rows(activity: Activity): Map<String, String> {
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<RecyclerView>(R.id.rvConversions)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tvUnitName).text.toString() to
                it.findViewById<TextView>(R.id.tvValue).text.toString()
        }
    }

    @Test
    fun eachConverterConvertsAValueFromTheChosenUnit() {
        Locale.setDefault(Locale.US)
        // converter, from-unit position, value, result row, expected value
        val cases = listOf(
            listOf(0, 4, "1", "Square Meter (m²)", "10000"),
            listOf(1, 1, "1", "Meter (m)", "1000"),
            listOf(2, 0, "100", "Fahrenheit (°F)", "212"),
            listOf(3, 0, "2", "Gram (g)", "2000"),
            listOf(4, 1, "36", "Meter per second (m/s)", "10"),
            listOf(5, 5, "1.5", "Minute (min)", "90"),
            listOf(6, 2, "1", "Kilopascal (kPa)", "100"),
            listOf(7, 5, "1", "Joule (J)", "3600000"),
            listOf(8, 4, "1", "Megabyte (MB)", "1024")
        )
        for ((i, from, value, row, expected) in cases) {
            val activity = open(all[i as Int], from as Int, value as String)
            assertEquals("${all[i].simpleName} $row", expected, rows(activity)[row])
        }
    }

    @Test
    fun copyIconPutsValueAndSymbolOnTheClipboard() {
        val activity = open(LengthConverterActivity::class.java, 1, "1")
        rows(activity)
        val rv = activity.findViewById<RecyclerView>(R.id.rvConversions)
        rv.getChildAt(0).findViewById<android.view.View>(R.id.ivCopy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1000 m", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLoneDecimalPointClearsTheListOrCountsAsZero() {
        for (cls in all) {
            val activity = open(cls, 0, "5")
            activity.findViewById<EditText>(R.id.etValue).setText(".")
            val values = rows(activity).values
            // Area and Length read unparsable text as 0; the others clear the list.
            if (cls == AreaConverterActivity::class.java || cls == LengthConverterActivity::class.java) {
                assertEquals(cls.simpleName, setOf("0"), values.toSet())
            } else {
                assertEquals(cls.simpleName, 0, values.size)
            }
        }
    }
}
