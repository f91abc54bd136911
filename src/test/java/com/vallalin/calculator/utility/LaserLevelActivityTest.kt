package com.vallalin.calculator.utility

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val first = Robolectric.buildActivity(LaserLevelActivity::class.java).setup().get()
        assertEquals(listOf(Manifest.permission.CAMERA),
            shadowOf(first).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val activity = Robolectric.buildActivity(LaserLevelActivity::class.java).setup().get()
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast())

        // Turned 30 degrees clockwise: the horizon turns 30 degrees the other way on screen.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-4.905f, 8.496f, 0f)).build())
        assertEquals("30.0°", activity.findViewById<TextView>(R.id.tvLaserAngle).text.toString())
        assertEquals(-30f, activity.findViewById<View>(R.id.laserLineHorizontal).rotation, 0.05f)

        activity.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
