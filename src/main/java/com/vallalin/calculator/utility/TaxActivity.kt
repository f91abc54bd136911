/*
 * Computes progressive income tax from the typed annual income and deductions, then shows the
 * figures in a result panel. The user can copy those figures as text or share a rendered image of
 * them. The copy action reads the result text views back rather than recomputing, so it reflects
 * whatever they currently show. Sharing draws the shareable container into a bitmap and writes it
 * as a PNG under the external cache directory. It then hands a FileProvider content URI to a send
 * chooser.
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
import com.vallalin.calculator.utility.databinding.ActivityTaxBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat

class TaxActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTaxBinding
    /**
     * Created on first use, after onCreate has run, so the activity is already a usable Context.
     */
    private val currencyFormat: NumberFormat by lazy { CurrencyFormatter.getFormat(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)
        setupToolbar()

        binding.btnCalculate.setOnClickListener { calculateTax() }
        
        binding.btnCopy.setOnClickListener { copyResult() }
        binding.btnShare.setOnClickListener { shareTaxAsImage() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun calculateTax() {
        // Blank or non-numeric input parses as 0.0 instead of throwing, so an empty form yields
        // zero tax.
        val annualIncome = binding.etAnnualIncome.text.toString().toDoubleOrNull() ?: 0.0
        val deductions = binding.etDeductions.text.toString().toDoubleOrNull() ?: 0.0
        
        // Deductions larger than income clamp taxable income at zero, never negative.
        val taxableIncome = (annualIncome - deductions).coerceAtLeast(0.0)
        var totalTax = 0.0
        var remaining = taxableIncome

        // Tax Rules (5%, 10%, 15%, 20%, 25%)
        // Slabs:
        // 0 - 350,000: 0%
        // 350,001 - 450,000: 5%
        // 450,001 - 750,000: 10%
        // 750,001 - 1,150,000: 15%
        // 1,150,001 - 1,650,000: 20%
        // Above 1.65M: 25%
        
        remaining -= 350000
        // Each block takes at most one slab's width from the amount above the threshold and taxes
        // it at that slab's rate. Example: taxable 800,000 leaves 450,000; 100,000 at 5% is 5,000,
        // 300,000 at 10% is 30,000, and the last 50,000 at 15% is 7,500, for a total of 42,500. If
        // the first subtraction goes negative, every block is skipped and tax stays 0.
        if (remaining > 0) {
            val slab = remaining.coerceAtMost(100000.0)
            totalTax += slab * 0.05
            remaining -= slab
        }
        if (remaining > 0) {
            val slab = remaining.coerceAtMost(300000.0)
            totalTax += slab * 0.10
            remaining -= slab
        }
        if (remaining > 0) {
            val slab = remaining.coerceAtMost(400000.0)
            totalTax += slab * 0.15
            remaining -= slab
        }
        if (remaining > 0) {
            val slab = remaining.coerceAtMost(500000.0)
            totalTax += slab * 0.20
            remaining -= slab
        }
        if (remaining > 0) {
            totalTax += remaining * 0.25
        }

        // Rate and net pay are measured against gross annual income, not taxable income; the guard
        // avoids dividing by zero.
        val effectiveRate = if (annualIncome > 0) (totalTax / annualIncome) * 100 else 0.0
        val monthlyTax = totalTax / 12.0
        val netMonthly = (annualIncome - totalTax) / 12.0

        binding.tvTotalTax.text = currencyFormat.format(totalTax)
        binding.tvNetTaxable.text = currencyFormat.format(taxableIncome)
        // The doubled percent sign prints a literal percent, so 42,500 tax on 1,000,000 income
        // shows 4.25%.
        binding.tvEffectiveRate.text = "%.2f%%".format(effectiveRate)
        binding.tvMonthlyTax.text = currencyFormat.format(monthlyTax)
        binding.tvNetMonthly.text = currencyFormat.format(netMonthly)

        binding.resultContainer.visibility = View.VISIBLE
    }

    private fun copyResult() {
        // Reads the formatted strings from the screen, so currency symbols and grouping match what
        // the user sees.
        val tax = binding.tvTotalTax.text.toString()
        val effRate = binding.tvEffectiveRate.text.toString()
        val net = binding.tvNetTaxable.text.toString()
        
        val result = """
            --- Income Tax Analysis ---
            Total Annual Tax: $tax
            Effective Tax Rate: $effRate
            Net Taxable Income: $net
            Calculated via VallaLin App
        """.trimIndent()

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Tax Result", result)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareTaxAsImage() {
        // Capture failures, such as Bitmap.createBitmap throwing for a container with zero width
        // or height, show a toast and abort the share.
        val bitmap = try {
            val view = binding.shareableContainer
            getBitmapFromView(view)
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show()
            return
        }
        val uri = saveBitmapToCache(bitmap)
        // A null URI from a failed write ends the share without any message.
        if (uri != null) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without the file being made public.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "Share Tax Card"))
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        
        // Draw background first
        val bgDrawable = view.background
        // Painting a background first keeps the captured image from being transparent where the
        // view draws nothing; white is used when the view has no background.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            // Fall back to white when the view has no background
            canvas.drawColor(Color.WHITE)
        }
        
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap): Uri? {
        val cachePath = File(externalCacheDir, "images")
        cachePath.mkdirs()
        return try {
            // The timestamped name gives each share its own file, so files accumulate in the cache
            // folder rather than overwrite one another.
            val file = File(cachePath, "tax_result_${System.currentTimeMillis()}.png")
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for the app, or no URI is produced.
            val authority = "$packageName.fileprovider"
            FileProvider.getUriForFile(this, authority, file)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
