/*
 * A Robolectric test of the Bubble Level. It feeds accelerometer events through the shadow
 * SensorManager and reads the two angle labels. It then checks that calibration zeroes the current
 * tilt, that reset undoes it, and that the laser button starts LaserLevelActivity. A second test
 * opens the screen with no accelerometer registered.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun anglesFollowTheAccelerometerAndCalibrationZeroesThem() {
        val sensors = RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor has to be added before the activity opens, or the screen takes the no-sensor
        // path checked in the second test.
        shadowOf(sensors).addSensor(accelerometer)
        val activity = AppDriver.openTool<LevelActivity>("Bubble Level")
        // Sends one reading to every registered listener and returns the horizontal and vertical
        // labels as they stand after it.
        fun feed(x: Float, y: Float, z: Float): List<String> {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build())
            return listOf(R.id.tvHorizontalAngle, R.id.tvVerticalAngle)
                .map { activity.text(it) }
        }

        // Equal x and z give atan(1/1) = 45° on the horizontal axis, and y of 0 leaves the
        // vertical at 0°.
        assertEquals(listOf("45°", "0°"), feed(1f, 0f, 1f))
        // 45 of the 45 degrees of travel: (160 - 38) / 2 dp to the side.
        assertEquals(61f * activity.resources.displayMetrics.density,
            activity.findViewById<View>(R.id.bubbleHorizontal).translationX, 0.01f)

        // Calibration takes the current reading, 45° and 0°, as the new zero.
        activity.click(R.id.btnCalibrate)
        assertEquals("Calibrated to 0°", ShadowToast.getTextOfLatestToast())
        // The same reading now shows 0°, since it is the calibrated zero.
        assertEquals(listOf("0°", "0°"), feed(1f, 0f, 1f))
        // Here x drops to 0 and y rises to 1, so each axis is 45° away from its calibrated zero
        // and both labels read 45°.
        assertEquals(listOf("45°", "45°"), feed(0f, 1f, 1f))

        activity.click(R.id.btnReset)
        // After reset the same reading shows its raw angles again.
        assertEquals(listOf("45°", "0°"), feed(1f, 0f, 1f))

        activity.click(R.id.btnLaserLevel)
        // Only the started intent's target class is checked; the laser level itself is covered in
        // its own test.
        assertEquals(LaserLevelActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun saysSoWithoutAnAccelerometer() {
        val activity = AppDriver.openTool<LevelActivity>("Bubble Level")
        // No accelerometer was added here, so the horizontal label carries the message instead of
        // an angle.
        assertEquals("Sensor not available", activity.text(R.id.tvHorizontalAngle))
    }
}
