package com.vallalin.calculator.utility

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Share-as-image of the BMI, Loan and Profit screens: draws [view] to a PNG named
 * "<filePrefix>_<time>.png" in the external cache's images/ folder and offers it through the
 * FileProvider in a chooser titled [chooserTitle].
 */
fun Activity.shareViewAsImage(view: View, filePrefix: String, chooserTitle: String) {
    // Bitmap.createBitmap throws when the view has zero width or height, as before its first
    // layout, so a failed capture ends here with a toast.
    val bitmap = try {
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            // White first, so a view without a background does not turn black in the PNG.
            val bgDrawable = view.background
            if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
            view.draw(canvas)
        }
    } catch (e: Exception) {
        Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show()
        return
    }
    val uri = try {
        val cachePath = File(externalCacheDir, "images")
        cachePath.mkdirs()
        // The time in the name gives each share its own file instead of overwriting the previous
        // one.
        val file = File(cachePath, "${filePrefix}_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
    if (uri != null) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app picked in the chooser read the content URI; without it the receiver
            // cannot open the image.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, chooserTitle))
    } else {
        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
    }
}
