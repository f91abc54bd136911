/*
 * Opens the Analog Clock tool, sets the clock view's time directly and draws it once, then reads
 * the hour, minute and second angles the view computed. The cases are a morning time and an
 * evening one. It then checks that the share button starts a chooser wrapping a PNG share intent.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AnalogClockActivityTest {

    @Test
    fun handsFollowTheGivenTimeAndTheCardIsShared() {
        val activity = AppDriver.openTool<AnalogClockActivity>("Analog Clock")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val clock = activity.findViewById<AnalogClockView>(R.id.analogClockView)
        fun drawAt(hour: Int, minute: Int, second: Int): List<Float> {
            clock.time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second); set(Calendar.MILLISECOND, 0)
            }
            // The bitmap takes the view's own size, and createBitmap rejects a zero width or
            // height.
            clock.draw(Canvas(Bitmap.createBitmap(clock.width, clock.height, Bitmap.Config.ARGB_8888)))
            return listOf(clock.hourAngle, clock.minuteAngle, clock.secondAngle)
        }
        // At 3:30:15, the hour hand is at (3 + 30/60 + 15/3600) × 30 = 105.125°, the minute hand
        // at (30 + 15/60) × 6 = 181.5° and the second hand at 15 × 6 = 90°.
        assertEquals(listOf(105.125f, 181.5f, 90f), drawAt(3, 30, 15))
        // Afternoon hours go round the same face.
        assertEquals(listOf(270f, 0f, 0f), drawAt(21, 0, 0))

        activity.findViewById<View>(R.id.btnShareClock).performClick()
        // The started activity is the chooser; the PNG share intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
    }
}
