/*
 * Clicks every tile of the unit category grid and records, by title, the simple class name of the
 * screen each one starts; the map must hold exactly these nine pairs.
 */
package com.vallalin.calculator.utility

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConverterActivityTest {

    @Test
    fun eachCategoryOpensItsConverter() {
        val activity = AppDriver.openTool<UnitConverterActivity>("Unit Converter")
        val opened = AppDriver.tiles(activity.findViewById(R.id.rvUnitCategories)).associate { tile ->
            tile.findViewById<View>(R.id.llContent).performClick()
            // nextStartedActivity takes each intent off Robolectric's queue, so each click's
            // intent is read once, paired with the title of the tile just clicked.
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
