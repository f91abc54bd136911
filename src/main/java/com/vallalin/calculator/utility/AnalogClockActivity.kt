/*
 * Shows an analog clock view that is redrawn about thirty times a second by a main-thread Handler
 * loop, which starts in onCreate and stops in onDestroy. The share button renders the clock card
 * into a bitmap, writes it as a PNG in the cache folder, and offers it to other apps through a
 * FileProvider content URI and a chooser.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.vallalin.calculator.utility.databinding.ActivityAnalogClockBinding
import java.io.File
import java.io.FileOutputStream

class AnalogClockActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAnalogClockBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnalogClockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnShareClock.setOnClickListener { shareTime() }

        // The first run happens at once, and each run then schedules the next one.
        handler.post(updateTimeRunnable)
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so this is
     * already set when onCreate posts it.
     */
    private val updateTimeRunnable = object : Runnable {
        override fun run() {
            updateClockHands()
            // A 33 ms delay gives roughly 1000 / 33 ≈ 30 redraws a second, and the loop continues
            // until onDestroy removes it.
            handler.postDelayed(this, 33) // ~30 FPS
        }
    }

    private fun updateClockHands() {
        binding.analogClockView.invalidate()
    }

    private fun shareTime() {
        try {
            val view = binding.clockCard
            val bitmap = screenShot(view)
            if (bitmap != null) {
                val uri = saveImage(bitmap)
                if (uri != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "Current Time recorded via VallaLin!")
                        // This lets the receiving app read the content URI, which it could not
                        // open otherwise.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share time via"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun screenShot(view: View): Bitmap? {
        // createBitmap throws when the card has not been laid out yet and its width or height is
        // 0, and shareTime catches that.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills behind the card with its background, or with white if it has none, so the PNG has
        // no transparent corners.
        view.background?.draw(canvas) ?: canvas.drawColor(android.graphics.Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    private fun saveImage(bitmap: Bitmap): android.net.Uri? {
        val imagesFolder = File(cacheDir, "images")
        imagesFolder.mkdirs()
        // Each share overwrites this single fixed file instead of adding a new one.
        val file = File(imagesFolder, "analog_time.png")
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
        }
        // getUriForFile throws if no provider with this authority is set up to serve files from
        // the cache images folder.
        return FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateTimeRunnable)
    }
}
