package com.vallalin.calculator.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A clock face with twelve hour marks and hour, minute and second hands. The time is read at every
 * draw, so the hands move as often as the view is invalidated (AnalogClockActivity does it about
 * 30 times a second, which makes the second hand sweep).
 */
class AnalogClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The time shown; null shows the current time. */
    var time: Calendar? = null
        set(value) {
            field = value
            invalidate()
        }

    /** The hands' angles at the last draw, in degrees clockwise from 12 o'clock. */
    var hourAngle = 0f
        private set
    var minuteAngle = 0f
        private set
    var secondAngle = 0f
        private set

    private val density = resources.displayMetrics.density

    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.bg_card)
    }
    private val rimPaint = strokePaint(R.color.text_primary, 4f)
    private val markPaint = strokePaint(R.color.text_primary, 3f)
    private val hourPaint = strokePaint(R.color.text_primary, 6f)
    private val minutePaint = strokePaint(R.color.text_secondary, 4f)
    private val secondPaint = strokePaint(R.color.icon_red, 2f)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.icon_red)
    }

    private fun strokePaint(colorRes: Int, widthDp: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.STROKE
        strokeWidth = widthDp * density
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = time ?: Calendar.getInstance()
        val seconds = now.get(Calendar.SECOND) + now.get(Calendar.MILLISECOND) / 1000f
        val minutes = now.get(Calendar.MINUTE) + seconds / 60f
        val hours = now.get(Calendar.HOUR) + minutes / 60f
        secondAngle = seconds * 6f
        minuteAngle = minutes * 6f
        hourAngle = hours * 30f

        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) * 0.92f
        canvas.drawCircle(cx, cy, radius, facePaint)
        canvas.drawCircle(cx, cy, radius, rimPaint)

        // Longer marks at 12, 3, 6 and 9.
        for (i in 0 until 12) {
            val inner = radius * if (i % 3 == 0) 0.78f else 0.86f
            drawRay(canvas, cx, cy, i * 30f, inner, radius * 0.94f, markPaint)
        }

        drawRay(canvas, cx, cy, hourAngle, 0f, radius * 0.5f, hourPaint)
        drawRay(canvas, cx, cy, minuteAngle, 0f, radius * 0.72f, minutePaint)
        drawRay(canvas, cx, cy, secondAngle, -radius * 0.12f, radius * 0.84f, secondPaint)
        canvas.drawCircle(cx, cy, 5f * density, centerPaint)
    }

    /** A line along the given clock angle from distance `from` to `to` off the centre. */
    private fun drawRay(canvas: Canvas, cx: Float, cy: Float, angle: Float, from: Float, to: Float, paint: Paint) {
        val rad = Math.toRadians(angle.toDouble())
        val dx = sin(rad).toFloat()
        val dy = -cos(rad).toFloat()
        canvas.drawLine(cx + dx * from, cy + dy * from, cx + dx * to, cy + dy * to, paint)
    }
}
