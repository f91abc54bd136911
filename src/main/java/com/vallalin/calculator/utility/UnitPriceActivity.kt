/*
 * Compares two items by price per unit and lets the user copy the result as text or share it as an
 * image. comparePrices reads four input fields, divides each price by its quantity, writes the
 * formatted unit prices, the winner and the savings into text views, and then shows the result
 * container. copyResult and the share path read back whatever those views currently hold, so
 * before any comparison they use the layout's initial contents. Sharing draws shareableContainer
 * into a bitmap, writes it as a PNG under the external cache, and sends a FileProvider content URI
 * through a chooser.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityUnitPriceBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UnitPriceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUnitPriceBinding
    /**
     * The lazy delegate defers CurrencyFormatter.getFormat until the first comparison needs it.
     */
    private val currencyFormat by lazy { CurrencyFormatter.getFormat(this) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setupToolbar()

        binding.btnCompare.setOnClickListener { comparePrices() }

        binding.btnCopy.setOnClickListener {
            copyResult()
        }

        binding.btnShare.setOnClickListener {
            shareUnitPriceAsImage()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun comparePrices() {
        // An empty or unparsable price becomes 0.0, which the check below rejects. An empty
        // quantity becomes 1.0, so a price entered alone counts as the price of one unit.
        val priceA = binding.etPriceA.text.toString().toDoubleOrNull() ?: 0.0
        val qtyA = binding.etQtyA.text.toString().toDoubleOrNull() ?: 1.0
        
        val priceB = binding.etPriceB.text.toString().toDoubleOrNull() ?: 0.0
        val qtyB = binding.etQtyB.text.toString().toDoubleOrNull() ?: 1.0

        // Zero and negative values are rejected here. Because a zero quantity never passes, the
        // divisions below cannot divide by zero.
        if (priceA <= 0 || qtyA <= 0 || priceB <= 0 || qtyB <= 0) {
            Toast.makeText(this, "Please enter valid prices and quantities", Toast.LENGTH_SHORT).show()
            return
        }

        val unitA = priceA / qtyA
        val unitB = priceB / qtyB

        binding.tvUnitPriceA.text = currencyFormat.format(unitA)
        binding.tvUnitPriceB.text = currencyFormat.format(unitB)

        if (unitA < unitB) {
            // Savings are a percentage of the dearer unit price. For example, A at 2.00 for 4
            // gives 0.50 and B at 3.00 for 5 gives 0.60, so the savings are (0.60 - 0.50) / 0.60 *
            // 100 = 16.67%.
            val savings = (unitB - unitA) / unitB * 100
            binding.tvWinner.text = "Item A is the better deal!"
            binding.tvSavings.text = String.format("Save %.2f%% per unit", savings)
        } else if (unitB < unitA) {
            val savings = (unitA - unitB) / unitA * 100
            binding.tvWinner.text = "Item B is the better deal!"
            binding.tvSavings.text = String.format("Save %.2f%% per unit", savings)
        } else {
            // This branch is reached only when the two unit prices are exactly equal as doubles.
            binding.tvWinner.text = "Both have the same unit price!"
            binding.tvSavings.text = "No difference"
        }

        // An early return from the validation leaves any earlier result on screen unchanged.
        binding.resultContainer.visibility = View.VISIBLE
    }

    private fun copyResult() {
        // The text is taken from the views, not recomputed, so it matches whatever is on screen.
        val win = binding.tvWinner.text.toString()
        val save = binding.tvSavings.text.toString()
        val uA = binding.tvUnitPriceA.text
        val uB = binding.tvUnitPriceB.text

        val fullText = "Unit Price Comparison:\n$win\n$save\n\nItem A Unit Price: $uA\nItem B Unit Price: $uB\nCalculated via VallaLin App"

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = android.content.ClipData.newPlainText("Unit Price Result", fullText)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * A failed capture or save aborts with a toast, and no chooser opens.
     */
    private fun shareUnitPriceAsImage() {
        // Only capturing the view is guarded; saving and sharing run outside the try
        val bitmap = try {
            getBitmapFromView(binding.shareableContainer)
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show()
            return
        }
        val uri = saveBitmapToCache(bitmap)

        uri?.let {
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(android.content.Intent.EXTRA_STREAM, it)
                // This flag lets the app the user picks in the chooser read the content URI.
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(android.content.Intent.createChooser(intent, "Share Comparison Result"))
        } ?: Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Bitmap.createBitmap throws when the view has zero width or height, for example before
        // layout. That exception lands in the caller's catch and shows the capture-failed toast.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            // When the view has no background drawable, the canvas is filled with white so the PNG
            // has no transparent backdrop.
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap): android.net.Uri? {
        // mkdirs has no effect if the folder already exists, and its result is not checked.
        val cachePath = File(externalCacheDir, "images")
        cachePath.mkdirs()
        try {
            // The millisecond timestamp gives each share its own file name. Nothing in this class
            // deletes the earlier files.
            val file = File(cachePath, "unit_price_${System.currentTimeMillis()}.png")
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            // The URI authority is the package name plus ".fileprovider". getUriForFile maps the
            // file through the provider registered under that authority.
            return androidx.core.content.FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
