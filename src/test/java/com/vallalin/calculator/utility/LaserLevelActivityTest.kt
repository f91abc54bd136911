/*
 * A Robolectric test that reaches the laser level from the bubble level screen. The first launch
 * runs without camera permission and must ask for it; the test closes that screen, grants the
 * permission, and opens it again. There is no camera under Robolectric, so the second launch
 * reports that, and its line still turns by the accelerometer roll. The accelerometer is
 * registered with the shadow SensorManager before any activity opens, so the listeners find it.
 */
package com.vallalin.calculator.utility

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LaserLevelActivityTest {

    @Test
    fun asksForTheCameraThenTurnsTheLinesByTheRollWithoutACamera() {
        Locale.setDefault(Locale.US)
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // The laser level is only reached from the bubble level's button, so that activity is
        // opened first.
        val level = AppDriver.openTool<LevelActivity>("Bubble Level")
        level.click(R.id.btnLaserLevel)
        // AppDriver.follow hands back the activity started by the level's last click.
        val first = AppDriver.follow(level)
        assertEquals(listOf(Manifest.permission.CAMERA),
            shadowOf(first).lastRequestedPermission.requestedPermissions.toList())
        first.click(R.id.btnClose)
        // The close button finishes the screen while the camera permission is still ungranted.
        assertTrue(first.isFinishing)

        // Camera allowed, the user opens it again from the level.
        AppDriver.returnTo(level)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        level.click(R.id.btnLaserLevel)
        // Granting the permission before the second click makes this launch go past the request to
        // the camera itself.
        val activity = AppDriver.follow(level) as LaserLevelActivity
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast())

        // Turned 30 degrees clockwise: the horizon turns 30 degrees the other way on screen.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-4.905f, 8.496f, 0f)).build())
        // The reading is 9.81 × sin 30° across and 9.81 × cos 30° along the screen, so the roll is
        // 30°, shown with one decimal place.
        assertEquals("30.0°", activity.text(R.id.tvLaserAngle))
        // The horizontal line's rotation is the negative of the roll, within 0.05 degrees.
        assertEquals(-30f, activity.findViewById<View>(R.id.laserLineHorizontal).rotation, 0.05f)
    }
}
