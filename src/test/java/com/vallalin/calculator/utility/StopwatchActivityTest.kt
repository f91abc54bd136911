/*
 * Drives the stopwatch on Robolectric's paused main looper, moving its clock with idleFor so ticks
 * and elapsed times are exact. It checks the whole-second display, that laps are listed newest
 * first, and that a stopped watch keeps its time and ignores laps. It also checks that reset
 * zeroes everything and that repeated start and stop runs add up.
 */
package com.vallalin.calculator.utility

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopwatchActivityTest {

    @Test
    fun startLapStopResumeAndReset() {
        val activity = AppDriver.openTool<StopwatchActivity>("Stopwatch")
        val looper = shadowOf(Looper.getMainLooper())
        val timer = activity.findViewById<TextView>(R.id.tvTimer)
        val start = activity.findViewById<Button>(R.id.btnStart)
        val lap = activity.findViewById<Button>(R.id.btnLap)
        val laps = activity.findViewById<RecyclerView>(R.id.rvLaps)
        // lapTexts idles first so the RecyclerView binds any new rows, then reads its attached
        // children, each a TextView.
        fun lapTexts(): List<String> {
            looper.idle()
            return (0 until laps.childCount).map { (laps.getChildAt(it) as TextView).text.toString() }
        }

        start.performClick()
        looper.idleFor(Duration.ofMillis(2500))
        // 2.5 s shows as 02: the main display holds whole seconds, and the fraction goes to
        // tvMilli.
        assertEquals("00 : 00 : 02", timer.text.toString())
        assertEquals("Stop", start.text.toString())
        lap.performClick()
        looper.idleFor(Duration.ofMillis(1000))
        // Laps are taken at 2.5 s and 3.5 s; the fraction is cut off in the comparison below.
        lap.performClick()
        // Newest first.
        assertEquals(listOf("Lap 2: 00 : 00 : 03", "Lap 1: 00 : 00 : 02"), lapTexts().map { it.substringBefore(".") })

        // Stopped: the time holds and a lap adds nothing; starting again goes on from it.
        start.performClick()
        looper.idleFor(Duration.ofMillis(5000))
        lap.performClick()
        // The watch stopped at 3.5 s, so five more seconds change nothing.
        assertEquals("00 : 00 : 03", timer.text.toString())
        assertEquals(2, lapTexts().size)
        start.performClick()
        looper.idleFor(Duration.ofMillis(1000))
        // 3.5 s plus 1 s after resuming gives 4.5 s, shown as 04.
        assertEquals("00 : 00 : 04", timer.text.toString())

        activity.findViewById<Button>(R.id.btnReset).performClick()
        // After reset the watch stays at zero even as the clock moves.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("00 : 00 : 00", timer.text.toString())
        assertEquals(".00", activity.text(R.id.tvMilli))
        assertEquals("Start", start.text.toString())
        assertEquals(0, lapTexts().size)

        // Each Stop banks the time elapsed at the press, not at the last tick.
        repeat(3) {
            start.performClick()
            looper.idleFor(Duration.ofMillis(1050))
            start.performClick()
        }
        start.performClick()
        looper.idle()
        // Three runs of 1050 ms bank 3150 ms; the last Start does not move the clock, so the
        // display reads 03 and .15.
        assertEquals("00 : 00 : 03.15", timer.text.toString() + activity.text(R.id.tvMilli))
    }
}
