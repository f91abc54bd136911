package com.vallalin.calculator.utility

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConverterActivityTest {

    @Test
    fun eachCategoryOpensItsConverter() {
        // Named by string until UnitConverterActivity (with AioToolAdapter and NavigationUtils)
        // joins the build's source list.
        @Suppress("UNCHECKED_CAST")
        val grid = Class.forName("com.vallalin.calculator.utility.UnitConverterActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(grid).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvUnitCategories)
        val opened = (0 until rv.childCount).associate { i ->
            val tile = rv.getChildAt(i)
            tile.findViewById<android.view.View>(R.id.llContent).performClick()
            tile.findViewById<TextView>(R.id.itemTitle).text.toString() to
                shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(mapOf(
            "Area" to "AreaConverterActivity", "Length" to "LengthConverterActivity",
            "Temperature" to "TemperatureConverterActivity", "Weight" to "WeightConverterActivity",
            "Speed" to "SpeedConverterActivity", "Time" to "TimeConverterActivity",
            "Pressure" to "PressureConverterActivity", "Energy" to "EnergyConverterActivity",
            "Data" to "DataConverterActivity"
        ), opened)
    }
}
