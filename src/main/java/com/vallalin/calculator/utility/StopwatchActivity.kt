/*
 * A stopwatch screen. Start and Stop toggle a main-thread handler loop that recomputes elapsed
 * time from the uptime clock about every 30 ms and writes it into two text views. Stop banks the
 * run's elapsed time, so the next Start resumes from the same total. Lap copies the displayed text
 * to the top of a list shown through LapAdapter, and Reset clears the times, the laps and any
 * pending tick.
 */
package com.vallalin.calculator.utility

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ActivityStopwatchBinding

class StopwatchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStopwatchBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * startTime is the uptime at the latest Start, timeSwapBuff holds time from earlier runs, and
     * updatedTime is their sum.
     */
    private var startTime: Long = 0L
    private var timeInMilliseconds: Long = 0L
    private var timeSwapBuff: Long = 0L
    private var updatedTime: Long = 0L
    private var isRunning = false
    private lateinit var lapAdapter: LapAdapter
    private val lapList = mutableListOf<String>()

    /**
     * Example: updatedTime 3,725,430 ms gives secs 3725, then mins 62 and secs 5, then hours 1 and
     * mins 2, shown as "01 : 02 : 05" with ".43" from 430 / 10; hours never wrap.
     */
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime
            updatedTime = timeSwapBuff + timeInMilliseconds

            var secs = (updatedTime / 1000).toInt()
            var mins = secs / 60
            secs %= 60
            val hours = mins / 60
            mins %= 60
            var milliseconds = (updatedTime % 1000).toInt()
            milliseconds /= 10

            binding.tvTimer.text = String.format("%02d : %02d : %02d", hours, mins, secs)
            binding.tvMilli.text = String.format(".%02d", milliseconds)
            // Reposting itself keeps the loop alive until removeCallbacks; Start only posts while
            // not running, so one loop exists at a time.
            handler.postDelayed(this, 30) // Update every 30ms for smooth milliseconds
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStopwatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)
        setupToolbar()
        setupLapList()
        setupButtons()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(
                R.anim.slide_in_left, R.anim.slide_out_right
            )
        }
    }

    private fun setupLapList() {
        lapAdapter = LapAdapter(lapList)
        binding.rvLaps.layoutManager = LinearLayoutManager(this)
        binding.rvLaps.adapter = lapAdapter
    }

    private fun setupButtons() {
        binding.btnStart.setOnClickListener {
            if (!isRunning) {
                // Start
                startTime = SystemClock.uptimeMillis()
                handler.postDelayed(updateTimerRunnable, 0)
                isRunning = true
                binding.btnStart.text = "Stop"
                binding.btnStart.backgroundTintList = ColorStateList.valueOf(0xFFFF5A5F.toInt()) // Red-ish
            } else {
                // Stop
                timeSwapBuff += SystemClock.uptimeMillis() - startTime
                handler.removeCallbacks(updateTimerRunnable)
                isRunning = false
                binding.btnStart.text = "Start"
                binding.btnStart.backgroundTintList = ColorStateList.valueOf(0xFF4A90E2.toInt()) // Blue
            }
        }

        binding.btnReset.setOnClickListener {
            startTime = 0L
            timeInMilliseconds = 0L
            timeSwapBuff = 0L
            updatedTime = 0L
            isRunning = false
            // Reset also stops a running loop, or the next tick would redraw the old total over
            // the cleared text.
            handler.removeCallbacks(updateTimerRunnable)
            binding.tvTimer.text = "00 : 00 : 00"
            binding.tvMilli.text = ".00"
            binding.btnStart.text = "Start"
            binding.btnStart.backgroundTintList = ColorStateList.valueOf(0xFF4A90E2.toInt()) // Blue
            lapList.clear()
            lapAdapter.notifyDataSetChanged()
        }

        binding.btnLap.setOnClickListener {
            if (isRunning) {
                // The lap reuses the displayed strings, so it can lag the true time by up to one
                // 30 ms tick.
                val currentLap = "${binding.tvTimer.text}${binding.tvMilli.text}"
                // Newest lap goes first, numbered by the count before insertion, so Lap 1 ends up
                // at the bottom.
                lapList.add(0, "Lap ${lapList.size + 1}: $currentLap")
                lapAdapter.notifyItemInserted(0)
                binding.rvLaps.scrollToPosition(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending tick stops the runnable from writing to views after the activity is
        // destroyed.
        handler.removeCallbacks(updateTimerRunnable)
    }

    /**
     * The adapter reads the same list the activity mutates, so each change needs a notify call to
     * redraw.
     */
    class LapAdapter(private val laps: List<String>) :
        RecyclerView.Adapter<LapAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvLap: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvLap.text = laps[position]
            holder.tvLap.setTextColor(0xFF333333.toInt())
        }

        override fun getItemCount() = laps.size
    }
}
