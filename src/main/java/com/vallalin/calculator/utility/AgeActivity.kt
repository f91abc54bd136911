package com.vallalin.calculator.utility

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.vallalin.calculator.utility.databinding.ActivityAgeBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * AgeActivity.kt
 *
 * This activity allows users to calculate their age based on a selected Date of Birth (DOB)
 * and a target date (typically "Today"). It provides detailed breakdowns of age (years, months, days),
 * total days, weeks, and hours, along with real-time updates and shareable results.
 *
 * Key Features:
 * - Interactive date pickers for selecting DOB and target date.
 * - Age calculation up to any target date after the DOB.
 * - "Total Days/Weeks/Hours" and real-time second counting.
 * - Wellness stats (heartbeats, breaths, etc.) for fun age-related facts.
 * - Copying and sharing of the result (Text and Image).
 */
class AgeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAgeBinding

    // Real-time tracking variables
    private val handler = Handler(Looper.getMainLooper())
    private var isTimerRunning = false

    private val calendar = Calendar.getInstance()
    // The DOB selection date
    private val dobCalendar = Calendar.getInstance()
    // The target date (comparison date, usually today)
    private val targetCalendar = Calendar.getInstance()

    private val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

    /**
     * updateRunnable:
     * Ticks every 1 second when viewing the current date's age.
     * This provides a "live counter" effect for Total Seconds.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            // Checking the flag again inside run() stops the loop even if one callback was already
            // queued when the timer was turned off.
            if (isTimerRunning) {
                updateRealTimeStats()
                // Reposts itself about once a second. The delay drifts slightly because it is
                // counted from when the update finishes.
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setupToolbar()
        setupDatePickers()

        binding.btnCalculate.setOnClickListener {
            calculateAge()
        }

        binding.btnCopy.setOnClickListener {
            copyAgeToClipboard()
        }

        binding.btnShare.setOnClickListener {
            shareAgeAsImage()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun setupDatePickers() {
        // Set initial target date to today
        binding.etToday.setText(dateFormat.format(targetCalendar.time))

        binding.etDob.setOnClickListener {
            // Wheel Picker
            showDatePicker(dobCalendar) { date ->
                binding.etDob.setText(dateFormat.format(date.time))
            }
        }

        binding.etToday.setOnClickListener {
            // Wheel Picker
            showDatePicker(targetCalendar) { date ->
                binding.etToday.setText(dateFormat.format(date.time))
            }
        }
    }

    /**
     * Shared helper for the wheel date pickers
     */
    private fun showDatePicker(targetCal: Calendar, onDateSet: (Calendar) -> Unit) {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_date_picker, null)
        dialog.setContentView(view)

        val dayPicker = view.findViewById<android.widget.NumberPicker>(R.id.dayPicker)
        val monthPicker = view.findViewById<android.widget.NumberPicker>(R.id.monthPicker)
        val yearPicker = view.findViewById<android.widget.NumberPicker>(R.id.yearPicker)
        val btnDone = view.findViewById<View>(R.id.btnDone)
        val btnCancel = view.findViewById<View>(R.id.btnCancel)

        val months = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
        
        monthPicker.apply {
            minValue = 0
            maxValue = 11
            displayedValues = months
            value = targetCal.get(Calendar.MONTH)
            wrapSelectorWheel = true
        }

        yearPicker.apply {
            setFormatter { value -> value.toString() }
            
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            minValue = 1900
            // The year range runs from 1900 to 100 years past the current year. A stored year
            // outside that range is clamped by NumberPicker.
            maxValue = currentYear + 100 // Options for future dates as well
            value = targetCal.get(Calendar.YEAR)
        }

        // Rebuilt on every month or year change so the day range matches that month, for example
        // 1..29 for February 2024. NumberPicker clamps the current value when maxValue shrinks.
        fun updateDayPicker() {
            val cal = Calendar.getInstance()
            // Start from the 1st so a short month doesn't roll over into the next one
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.YEAR, yearPicker.value)
            cal.set(Calendar.MONTH, monthPicker.value)
            val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            dayPicker.minValue = 1
            dayPicker.maxValue = maxDays
        }

        updateDayPicker()
        // Keeps the initial day inside the range just set, for example 31 becomes 30 when the
        // month is April.
        dayPicker.value = targetCal.get(Calendar.DAY_OF_MONTH).coerceAtMost(dayPicker.maxValue)

        monthPicker.setOnValueChangedListener { _, _, _ -> updateDayPicker() }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDayPicker() }

        // The shared Calendar is changed only on Done, so Cancel leaves the earlier date
        // untouched. The time-of-day fields are never reset here.
        btnDone.setOnClickListener {
            targetCal.set(Calendar.YEAR, yearPicker.value)
            targetCal.set(Calendar.MONTH, monthPicker.value)
            targetCal.set(Calendar.DAY_OF_MONTH, dayPicker.value)
            onDateSet(targetCal)
            dialog.dismiss()
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Core Age Calculation Logic.
     * Year/month/day arithmetic followed by a calendar-day breakdown of totals.
     */
    @SuppressLint("SetTextI18n")
    private fun calculateAge() {
        val dob = dobCalendar.timeInMillis
        val now = targetCalendar.timeInMillis

        // Compares full timestamps, including the time of day each Calendar was created with, so
        // the same date picked for both can still pass or fail depending on creation order; an
        // equal or earlier target stops here before any result is shown.
        if (dob >= now) {
            binding.etDob.error = "Birthday must be before target date"
            return
        }
        binding.etDob.error = null

        var years = targetCalendar.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)
        var months = targetCalendar.get(Calendar.MONTH) - dobCalendar.get(Calendar.MONTH)
        var days = targetCalendar.get(Calendar.DAY_OF_MONTH) - dobCalendar.get(Calendar.DAY_OF_MONTH)

        // Borrows the length of the month before the target month. A birth day past that month's
        // end counts the month as ending on its last day: DOB 31 Jan, target 1 Mar 2023 gives 1
        // month (to 28 Feb) and 1 day.
        if (days < 0) {
            months--
            val borrowMonth = targetCalendar.clone() as Calendar
            borrowMonth.add(Calendar.MONTH, -1)
            days = maxOf(days + borrowMonth.getActualMaximum(Calendar.DAY_OF_MONTH), targetCalendar.get(Calendar.DAY_OF_MONTH))
        }
        // After this step months lies in 0..11, and years is never negative because dob < now was
        // checked above.
        if (months < 0) { years--; months += 12 }

        // Show Result Container
        binding.resultContainer.visibility = View.VISIBLE
        binding.tvMainAge.text = if (years == 1) "1 Year" else "$years Years"
        binding.tvSubAge.text = "$months Months | $days Days"

        // Totals count the calendar days between the two dates: each date's zone and daylight-saving
        // offsets are added back, so a daylight-saving change between them costs no day.
        val diffInMillis = now - dob
        fun epochDay(c: Calendar) = Math.floorDiv(c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET), TimeUnit.DAYS.toMillis(1))
        val totalDays = epochDay(targetCalendar) - epochDay(dobCalendar)
        val totalWeeks = totalDays / 7
        val totalMonths = (years * 12) + months
        // Hours, minutes and seconds are whole days scaled up, so each is a multiple of 86,400
        // seconds until the live timer overwrites them with exact values.
        val totalHours = totalDays * 24
        val totalMinutes = totalHours * 60
        val totalSeconds = totalMinutes * 60

        binding.tvTotalDays.text = String.format("%,d", totalDays)
        binding.tvTotalWeeks.text = String.format("%,d", totalWeeks)
        binding.tvTotalMonths.text = String.format("%,d", totalMonths)
        binding.tvTotalHours.text = String.format("%,d", totalHours)
        binding.tvTotalMinutes.text = String.format("%,d", totalMinutes)
        binding.tvTotalSeconds.text = String.format("%,d", totalSeconds)

        // Real-time Timer: Active only for today's date
        val today = Calendar.getInstance()
        // Matching on YEAR plus DAY_OF_YEAR identifies the calendar day without comparing the time
        // of day.
        val isTodaySelected = targetCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                              targetCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

        if (isTodaySelected) {
            // The flag guards against posting a second runnable on a repeat Calculate, which would
            // make the counter tick twice per second.
            if (!isTimerRunning) {
                isTimerRunning = true
                handler.post(updateRunnable)
            }
        } else {
            isTimerRunning = false
            handler.removeCallbacks(updateRunnable)
        }
        
        // Next Birthday Logic
        val nextBirth = dobCalendar.clone() as Calendar
        // For a 29 Feb DOB in a non-leap target year, the lenient Calendar rolls this over to 1
        // Mar.
        nextBirth.set(Calendar.YEAR, targetCalendar.get(Calendar.YEAR))
        
        // A birthday already passed this year moves to next year. Calendar days are compared, not
        // times of day, so a birthday falling on the target date stays today (0 days).
        if (epochDay(nextBirth) < epochDay(targetCalendar)) {
            nextBirth.set(Calendar.YEAR, targetCalendar.get(Calendar.YEAR) + 1)
        }
        
        val nextBdayDays = epochDay(nextBirth) - epochDay(targetCalendar)
        
        // Assumes 30-day months. Example: 75 days shows as 2 Months, 15 Days.
        val nextBdayMonths = nextBdayDays / 30 // Approximate
        val remainingDays = nextBdayDays % 30
        
        if (nextBdayMonths > 0) {
            binding.tvNextBirthday.text = "$nextBdayMonths Months, $remainingDays Days"
        } else {
             binding.tvNextBirthday.text = "$remainingDays Days to go"
        }

        updateFacts(diffInMillis)
    }

    /**
     * Updates the wellness/fact section (hearts, breaths, etc.).
     * Uses approximate averages.
     */
    private fun updateFacts(diffInMillis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)

        // 72 heartbeats per minute
        binding.tvFactHeart.text = formatBigNumber(minutes * 72)
        
        // ~8 hours sleep per day (value relative to age in days)
        val daysSleep = days / 3 // Approx sleep time adjusted for lifetime
        // Shown in whole years once it passes 365 days, with the remainder dropped; for example,
        // 800 days displays as 2 Years.
        binding.tvFactSleep.text = if (daysSleep > 365) "${daysSleep/365} Years" else "$daysSleep Days"
        
        // 16 breaths per minute
        binding.tvFactBreath.text = formatBigNumber(minutes * 16)
        
        // Avg 2 Liters
        val water = days * 2
        binding.tvFactWater.text = String.format("%,d Liters", water)
        
        // Avg 1.5 kg food
        val food = (days * 1.5).toLong()
        binding.tvFactFood.text = String.format("%,d Kg", food)
    }

    private fun formatBigNumber(num: Long): String {
        return when {
            // Values at one billion or more show with one decimal place, so 1,250,000,000 becomes
            // 1.3B. Locale.US keeps the decimal separator a dot.
            num >= 1_000_000_000 -> String.format(Locale.US, "%.1fB", num / 1_000_000_000.0)
            num >= 1_000_000 -> String.format(Locale.US, "%.1fM", num / 1_000_000.0)
            else -> String.format(Locale.US, "%,d", num)
        }
    }

    /**
     * Real-time Second Counter Logic.
     * 
     * Logic:
     * 1. Calculates total lifetime milliseconds since DOB.
     * 2. Uses a Handler to trigger updates every second.
     * 3. Updates Total Days, Hours, Minutes, and Seconds in real-time.
     * 4. Lifecycle: Started in calculateAge, stopped in onPause/onDestroy.
     */
    @SuppressLint("SetTextI18n")
    private fun updateRealTimeStats() {
        val dob = dobCalendar.timeInMillis
        // Uses the wall clock rather than targetCalendar, which is why this only runs while today
        // is the selected target.
        val now = System.currentTimeMillis()
        val diffInMillis = now - dob
        
        val totalSeconds = diffInMillis / 1000
        val totalMinutes = totalSeconds / 60
        val totalHours = totalMinutes / 60
        val totalDays = totalHours / 24
        
        binding.tvTotalDays.text = String.format("%,d", totalDays)
        binding.tvTotalHours.text = String.format("%,d", totalHours)
        binding.tvTotalMinutes.text = String.format("%,d", totalMinutes)
        binding.tvTotalSeconds.text = String.format("%,d", totalSeconds)

        updateFacts(diffInMillis)
    }

    /**
     * Stopping in onPause means the counter does not restart on resume; it resumes only when
     * Calculate is pressed again.
     */
    override fun onPause() {
        super.onPause()
        isTimerRunning = false
        handler.removeCallbacks(updateRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        isTimerRunning = false
        handler.removeCallbacks(updateRunnable)
    }

    private fun copyAgeToClipboard() {
        val ageText = getAgeSummary()
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Age Result", ageText)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareAgeAsImage() {
        val bitmap = try {
            getBitmapFromView(binding.shareableContainer)
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show()
            return
        }

        val uri = saveBitmapToCache(bitmap)
        if (uri != null) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Age Card"))
        } else {
            Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Throws if the view has not been laid out and has zero width or height; the caller
        // catches this.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val drawable = view.background
        // Paints white when there is no background, so PNG transparency doesn't turn black in some
        // viewers. view.draw then draws the background a second time if one exists.
        if (drawable != null) drawable.draw(canvas) else canvas.drawColor(android.graphics.Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap): Uri? {
        // mkdirs returns false without error when the directory already exists.
        val cachePath = File(externalCacheDir, "images")
        cachePath.mkdirs()
        return try {
            // A timestamped name keeps each share as a separate file, so files pile up in the
            // cache directory.
            val file = File(cachePath, "age_result_${System.currentTimeMillis()}.png")
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            // The authority must match the FileProvider declared in the manifest, or this throws
            // IllegalArgumentException, which the IOException catch does not handle.
            FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun shareAge() {
        val ageText = getAgeSummary()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, ageText)
        }
        startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * Reads the text currently on screen, so before any calculation it returns whatever
     * placeholder text the layout holds.
     */
    private fun getAgeSummary(): String {
        val main = binding.tvMainAge.text.toString()
        val sub = binding.tvSubAge.text.toString()
        val days = binding.tvTotalDays.text.toString()

        return "Calculation Result:\n" +
                "My Age: $main\n" +
                "$sub\n" +
                "Total Days: $days\n" +
                "Calculated via VallaLin App"
    }
}
