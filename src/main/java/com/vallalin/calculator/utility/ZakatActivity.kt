/*
 * Calculates zakat from six numeric fields, shows net assets, the amount payable and an
 * eligibility status, and lets the user copy or share that result. The calculate button writes the
 * results into the views, and copy and share then read those views rather than recomputing
 * anything. Before the first calculation, copy and share therefore use whatever text the layout
 * starts with. Sharing draws the shareable container onto a bitmap, saves it as a PNG in the
 * external cache, wraps it in a FileProvider URI and opens a share chooser.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.vallalin.calculator.utility.databinding.ActivityZakatBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ZakatActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so every click handler can rely on it
     * being set.
     */
    private lateinit var binding: ActivityZakatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZakatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setupToolbar()

        binding.btnCalculate.setOnClickListener {
            calculateZakat()
        }

        binding.btnCopy.setOnClickListener {
            copyResult()
        }

        binding.btnShare.setOnClickListener {
            shareZakatAsImage()
        }
    }
    
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun calculateZakat() {
        // Empty or non-numeric text becomes 0.0, so a blank or mistyped field simply adds nothing
        // to the totals.
        val cash = binding.etCash.text.toString().toDoubleOrNull() ?: 0.0
        val gold = binding.etGold.text.toString().toDoubleOrNull() ?: 0.0
        val silver = binding.etSilver.text.toString().toDoubleOrNull() ?: 0.0
        val assets = binding.etAssets.text.toString().toDoubleOrNull() ?: 0.0
        val debts = binding.etDebts.text.toString().toDoubleOrNull() ?: 0.0
        val nisab = binding.etNisab.text.toString().toDoubleOrNull() ?: 0.0

        val totalAssets = cash + gold + silver + assets
        // If debts exceed the total, the result is negative; it is shown as is and never passes
        // the eligibility check.
        val netAssets = totalAssets - debts

        val format = CurrencyFormatter.getFormat(this)

        binding.tvNetAssets.text = format.format(netAssets)

        // The nisab > 0 guard keeps a blank nisab (0.0) from marking every non-negative net as
        // eligible. Example: net 10000 and nisab 5000 give 10000 * 0.025 = 250 payable.
        if (netAssets >= nisab && nisab > 0) {
            val zakatPayable = netAssets * 0.025
            binding.tvTotalZakat.text = format.format(zakatPayable)
            binding.tvNisabStatus.text = "Eligible"
            binding.tvNisabStatus.setTextColor(Color.parseColor("#34A853")) // Green
        } else {
            binding.tvTotalZakat.text = format.format(0.0)
            // A positive nisab that was not reached gives "Not Eligible", while a missing or
            // non-positive nisab gives "Nisab Required".
            binding.tvNisabStatus.text = if (nisab > 0) "Not Eligible" else "Nisab Required"
            binding.tvNisabStatus.setTextColor(Color.parseColor("#EA4335")) // Red
            
            if (nisab <= 0) {
                Toast.makeText(this, "Please enter Nisab value to check status", Toast.LENGTH_SHORT).show()
            }
        }
        
        // The result area is revealed after the first calculation and stays visible on later ones.
        binding.resultContainer.visibility = View.VISIBLE
    }

    private fun copyResult() {
        val summary = getZakatSummary()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Zakat Result", summary)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds its text from the labels as they are currently displayed, including the formatted
     * currency strings.
     */
    private fun getZakatSummary(): String {
        val net = binding.tvNetAssets.text
        val result = binding.tvTotalZakat.text
        val status = binding.tvNisabStatus.text
        return """
            --- Zakat Calculation ---
            Net Assets: $net
            Zakat Payable: $result
            Nisab Status: $status
            Calculated via VallaLin
        """.trimIndent()
    }

    private fun shareZakatAsImage() {
        // A view that has not been laid out has zero width or height, which makes createBitmap
        // throw; the catch turns that into a toast.
        val bitmap: Bitmap = try {
            getBitmapFromView(binding.shareableContainer)
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show()
            return
        }

        val imageUri = saveBitmapToCache(bitmap)
        // A null URI means saving failed, and in that case nothing is shared and no message is
        // shown.
        if (imageUri != null) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // Grants the receiving app read access to the content URI, which it could not open
                // otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Zakat Details"))
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        
        // Paint the view's background first, or white if it has none
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        
        // Renders the view and its children on top of the background or white fill.
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap): Uri? {
        val imagesFolder = File(externalCacheDir, "images")
        imagesFolder.mkdirs()
        return try {
            // The timestamp gives every share its own file, so earlier images remain in the cache
            // folder.
            val file = File(imagesFolder, "zakat_result_${System.currentTimeMillis()}.png")
            val fos = FileOutputStream(file)
            // The PNG format ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
