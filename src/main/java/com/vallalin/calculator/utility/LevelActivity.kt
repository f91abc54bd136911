/*
 * A bubble level driven by the accelerometer. Readings arrive between onResume and onPause.
 * onSensorChanged turns the gravity components into roll and pitch angles in degrees, subtracts
 * the stored offsets and passes the result to updateUi. updateUi moves three bubbles and prints
 * both angles. The calibrate button saves the latest raw angles as offsets, and reset sets them
 * back to zero. This means rawRoll and rawPitch are written by the sensor callback and read by the
 * button handler.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityLevelBinding
import kotlin.math.abs
import kotlin.math.atan2

class LevelActivity : AppCompatActivity(), SensorEventListener {
    private lateinit var binding: ActivityLevelBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Stays null on a device with no accelerometer. onResume then registers nothing, and the angle
     * label keeps the "not available" text.
     */
    private var accelerometer: Sensor? = null

    /**
     * Subtracted from the raw angles, so the pose captured at calibration reads as 0°.
     */
    private var rollOffset = 0.0
    private var pitchOffset = 0.0

    /**
     * The latest angles before correction, kept so calibration can capture them.
     */
    private var rawRoll = 0.0
    private var rawPitch = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        if (accelerometer == null) {
            binding.tvHorizontalAngle.text = "Sensor not available"
        }

        binding.btnCalibrate.setOnClickListener {
            rollOffset = rawRoll
            pitchOffset = rawPitch
            Toast.makeText(this, "Calibrated to 0°", Toast.LENGTH_SHORT).show()
        }

        binding.btnReset.setOnClickListener {
            rollOffset = 0.0
            pitchOffset = 0.0
            Toast.makeText(this, "Calibration Reset", Toast.LENGTH_SHORT).show()
        }

        binding.btnLaserLevel.setOnClickListener {
            startActivity(Intent(this, LaserLevelActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // atan2 reads 0° when the device lies flat with x≈0 and z≈9.8, and 45° when x equals
            // z. It still works when z is 0, giving ±90°.
            rawRoll = Math.toDegrees(atan2(x.toDouble(), z.toDouble()))
            rawPitch = Math.toDegrees(atan2(y.toDouble(), z.toDouble()))

            val calibratedRoll = rawRoll - rollOffset
            val calibratedPitch = rawPitch - pitchOffset

            updateUi(calibratedRoll, calibratedPitch)
        }
    }

    /**
     * A clamped angle maps linearly to a translation. Example: maxShift = (160 − 38) / 2 = 61 dp,
     * so a roll of 22.5° moves 30.5 dp, which is 61 px at density 2. Angles beyond ±45° pin the
     * bubble at the edge while the label still shows the full angle.
     */
    private fun updateUi(roll: Double, pitch: Double) {
        // Horizontal bubble
        val roll_clamped = roll.coerceIn(-45.0, 45.0)
        val bubbleWidth = 38 // in dp
        val containerWidth = 160 // in dp
        val maxShift = ((containerWidth - bubbleWidth) / 2.0)
        val offsetX = (roll_clamped / 45.0) * maxShift * resources.displayMetrics.density
        binding.bubbleHorizontal.translationX = offsetX.toFloat()
        // abs drops the direction, so tilting left or right by the same amount shows the same
        // number.
        binding.tvHorizontalAngle.text = String.format("%.0f°", abs(roll))

        // Vertical bubble
        val pitch_clamped = pitch.coerceIn(-45.0, 45.0)
        val bubbleHeight = 38 // in dp
        val containerHeight = 160 // in dp
        val maxShiftY = ((containerHeight - bubbleHeight) / 2.0)
        // The sign is negated because a negative translationY moves a view up.
        val offsetY = -(pitch_clamped / 45.0) * maxShiftY * resources.displayMetrics.density
        binding.bubbleVertical.translationY = offsetY.toFloat()
        binding.tvVerticalAngle.text = String.format("%.0f°", abs(pitch))

        // Bullseye bubble
        val containerSize = 180 // in dp
        val bubbleSize = 38 // in dp
        // The bullseye uses a 180 dp container, so its bubble travels up to (180 − 38) / 2 = 71 dp
        // on each axis.
        val maxBullseyeShift = ((containerSize - bubbleSize) / 2.0)
        val xShift = (roll_clamped / 45.0) * maxBullseyeShift * resources.displayMetrics.density
        val yShift = -(pitch_clamped / 45.0) * maxBullseyeShift * resources.displayMetrics.density
        binding.bubbleBullseye.translationX = xShift.toFloat()
        binding.bubbleBullseye.translationY = yShift.toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
