/*
 * Builds a QR payload from the fields of one of six content types, renders it with ZXing into a
 * 512-pixel bitmap, and lets the user recolour it, add a centre logo or a caption, then save,
 * share or copy it. selectType decides which field group shows and which branch buildContent
 * takes. generate stores the payload in currentContent, draws it, reveals the result views and
 * records it in local and remote history. Colour and logo changes only call drawQr again on
 * currentContent, so customising never adds history entries. Save and share capture the whole
 * result card, caption included.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.vallalin.calculator.utility.databinding.ActivityQrGeneratorBinding
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class QrGeneratorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQrGeneratorBinding

    /**
     * Each id is also the index of the type's field group and first field in selectType, and the
     * branch key in buildContent, so the ids must stay 0 to 5 in this order.
     */
    private val types = listOf(
        QrTypeItem(0, "Text/URL", R.drawable.ic_type_text, "#2196F3", "Text or URL"),
        QrTypeItem(1, "Wi-Fi", R.drawable.ic_type_wifi, "#009688", "Network name (SSID)"),
        QrTypeItem(2, "Email", R.drawable.ic_type_email, "#F44336", "Email address"),
        QrTypeItem(3, "Contact", R.drawable.ic_type_contact, "#4CAF50", "Name"),
        QrTypeItem(4, "Event", R.drawable.ic_type_calendar, "#FF9800", "Event title"),
        QrTypeItem(5, "Location", R.drawable.ic_type_location, "#9C27B0", "Latitude")
    )
    private var selectedType = types[0]

    // The colours offered for the code and its background.
    private val colorNames = arrayOf("Black", "White", "Blue", "Green", "Red", "Purple", "Orange")
    /**
     * Paired by index with colorNames: the dialog reports the position of the name tapped, and
     * that position picks the value here, so both arrays need the same length and order.
     */
    private val colorValues = intArrayOf(Color.BLACK, Color.WHITE, Color.parseColor("#1565C0"),
        Color.parseColor("#2E7D32"), Color.parseColor("#C62828"), Color.parseColor("#6A1B9A"),
        Color.parseColor("#EF6C00"))
    private var qrColor = Color.BLACK
    private var bgColor = Color.WHITE
    /**
     * Kept across generations, so a chosen logo is also drawn on later codes.
     */
    private var logo: Bitmap? = null

    /** The text of the code on screen; null while none is shown. */
    private var currentContent: String? = null
    private var qrBitmap: Bitmap? = null

    private val pickLogo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Any failure, whether it throws or decodes to null, leaves logo null and brings the
            // toast below. A good image redraws the current code at once, though drawQr does
            // nothing while no code is shown.
            logo = try {
                contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (logo == null) Toast.makeText(this, "Could not load the image", Toast.LENGTH_SHORT).show()
            else drawQr()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.rvQrTypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQrTypes.adapter = QrTypeAdapter(types) { selectType(it) }
        selectType(types[0])

        binding.btnGenerate.setOnClickListener { generate() }

        binding.btnColor.setOnClickListener { chooseColor("QR Color") { qrColor = it } }
        binding.btnBackground.setOnClickListener { chooseColor("Background Color") { bgColor = it } }
        binding.btnLogo.setOnClickListener { pickLogo.launch("image/*") }
        binding.btnCustomText.setOnClickListener { askLabel() }

        binding.btnSave.setOnClickListener { saveToPictures() }
        binding.btnShareBottom.setOnClickListener { shareImage() }
        binding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("QR Content", currentContent))
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }
        binding.btnDelete.setOnClickListener { showResult(false) }

        binding.btnHistory.setOnClickListener { startActivity(Intent(this, QrGenHistoryActivity::class.java)) }
        binding.btnBrowseTop.setOnClickListener { startActivity(Intent(this, QrScanHistoryActivity::class.java)) }
        binding.btnHelp.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("How to use")
                .setMessage("Choose a type, fill in its fields and tap Generate. Change the code's colour, " +
                    "background, logo or the text under it with the bar below the code, then save, share " +
                    "or copy it. Every generated code is kept in History.")
                .setPositiveButton("OK", null)
                .show()
        }
    }

    /** Shows the fields of the chosen type only. */
    private fun selectType(type: QrTypeItem) {
        selectedType = type
        val containers = listOf(binding.containerText, binding.containerWifi, binding.containerEmail,
            binding.containerContact, binding.containerCalendar, binding.containerLocation)
        // The group whose index equals the type id is the only one left visible, which relies on
        // the list following the id order.
        containers.forEachIndexed { i, c -> c.visibility = if (i == type.id) View.VISIBLE else View.GONE }
        val firstFields = listOf(binding.etContent, binding.etSsid, binding.etEmailTo,
            binding.etContactName, binding.etEventTitle, binding.etLat)
        firstFields[type.id].hint = type.hint
        binding.toolbar.subtitle = type.name
    }

    /**
     * Trims both ends; the Wi-Fi password is read without this, so leading or trailing spaces stay
     * part of the key.
     */
    private fun text(field: EditText) = field.text.toString().trim()

    /** The standard payload of the chosen type, or null when a required field is empty or wrong. */
    private fun buildContent(): String? = when (selectedType.id) {
        // Wi-Fi: an empty password gives an open network (T:nopass), and any other password is
        // encoded as WPA.
        1 -> {
            // Special characters in Wi-Fi fields are escaped with a backslash.
            fun esc(s: String) = s.replace(Regex("([\\\\;,:\"])"), "\\\\$1")
            val ssid = text(binding.etSsid)
            val pass = binding.etPassword.text.toString()
            when {
                ssid.isEmpty() -> null
                pass.isEmpty() -> "WIFI:S:${esc(ssid)};T:nopass;;"
                else -> "WIFI:S:${esc(ssid)};T:WPA;P:${esc(pass)};;"
            }
        }
        // Email: only a non-empty subject and body are added, each percent-encoded, so a subject
        // of Hi there becomes subject=Hi%20there after a ? behind the address.
        2 -> text(binding.etEmailTo).takeIf { it.isNotEmpty() }?.let { to ->
            val params = listOf("subject" to text(binding.etEmailSubject), "body" to text(binding.etEmailBody))
                .filter { it.second.isNotEmpty() }
                .joinToString("&") { "${it.first}=${Uri.encode(it.second)}" }
            "mailto:$to" + if (params.isEmpty()) "" else "?$params"
        }
        3 -> text(binding.etContactName).takeIf { it.isNotEmpty() }?.let { name ->
            "MECARD:N:$name;TEL:${text(binding.etContactPhone)};;"
        }
        4 -> {
            // Strict parsing rejects impossible days instead of rolling them over, and any bad or
            // empty date makes the whole event null; a good day in yyyy-MM-dd is written back as
            // yyyyMMdd.
            val date = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text(binding.etEventDate))
            } catch (e: Exception) {
                null
            }
            val title = text(binding.etEventTitle)
            if (title.isEmpty() || date == null) null
            else "BEGIN:VEVENT\nSUMMARY:$title\nDTSTART;VALUE=DATE:" +
                SimpleDateFormat("yyyyMMdd", Locale.US).format(date) +
                "\nLOCATION:${text(binding.etEventLocation)}\nEND:VEVENT"
        }
        5 -> {
            val lat = text(binding.etLat).toDoubleOrNull()
            val lng = text(binding.etLng).toDoubleOrNull()
            // Location: both numbers must parse and fall within the latitude and longitude ranges;
            // 48.5 and 2 become geo:48.5,2.0, since a Double always prints a decimal part.
            if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) null
            else "geo:$lat,$lng"
        }
        else -> text(binding.etContent).takeIf { it.isNotEmpty() }
    }

    private fun generate() {
        val content = buildContent()
        // A null from buildContent stops here, before the current code or the history are touched.
        if (content == null) {
            Toast.makeText(this, "Please fill in the required fields", Toast.LENGTH_SHORT).show()
            return
        }
        currentContent = content
        drawQr()
        showResult(true)

        // The type name is stored rather than its id, and QrHistoryAdapter picks its icons by that
        // name.
        val item = QrHistoryItem(selectedType.name, content, System.currentTimeMillis())
        QrHistoryManager.add(this, QrHistoryManager.GENERATED, item)
        FirebaseHistoryHelper.saveQrToFirebase(this, item.type, item.content, item.timestamp)
    }

    /** Draws currentContent in the chosen colours, with the logo in the middle if one is set. */
    private fun drawQr() {
        // With no code shown there is nothing to draw, so a colour picked before Generate only
        // takes effect on the next code.
        val content = currentContent ?: return
        val size = 512
        // High error correction keeps the code readable under a logo.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H)
        // The matrix comes back at the requested 512 by 512, with modules scaled up and a
        // one-module quiet zone from MARGIN.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        // Row-major fill: index it is column it % size and row it / size, so index 513 is column 1
        // of row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) qrColor else bgColor }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        logo?.let {
            // The logo fills a centred square a fifth of the side: 512 / 5 = 102 pixels, starting
            // at (512 - 102) / 2 = 205, and is stretched to that square whatever its own shape.
            val side = size / 5
            val start = (size - side) / 2
            Canvas(bitmap).drawBitmap(it, null, Rect(start, start, start + side, start + side), null)
        }
        qrBitmap = bitmap
        binding.ivQrCode.setImageBitmap(bitmap)
    }

    /**
     * Hiding also clears currentContent, so colour or logo changes after Delete draw nothing until
     * the next Generate.
     */
    private fun showResult(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.cardResult.visibility = visibility
        binding.customizationBar.visibility = visibility
        binding.bottomActionBar.visibility = visibility
        if (!show) {
            currentContent = null
            qrBitmap = null
            binding.ivQrCode.setImageDrawable(null)
        }
    }

    private fun chooseColor(title: String, apply: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(colorNames) { _, which ->
                apply(colorValues[which])
                // apply has already set the colour field, so this redraw uses the new colour.
                drawQr()
            }
            .show()
    }

    private fun askLabel() {
        val input = EditText(this)
        input.setText(binding.tvLabelBelow.text.takeIf { binding.tvLabelBelow.visibility == View.VISIBLE })
        AlertDialog.Builder(this)
            .setTitle("Text under the code")
            .setView(input)
            .setPositiveButton("OK") { _, _ ->
                val label = input.text.toString().trim()
                binding.tvLabelBelow.text = label
                // An empty caption hides the line, so it also drops out of the saved and shared
                // image.
                binding.tvLabelBelow.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /** The code as shown: the QR image with the text under it. */
    private fun resultImage(): Bitmap {
        val card = binding.cardResult
        // Captures the card at its laid-out size; the white fill first gives the PNG a solid
        // background wherever the card is transparent.
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        card.draw(canvas)
        return bitmap
    }

    private fun saveToPictures() {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "QR_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // RELATIVE_PATH exists only from Android 10, so earlier versions write to the
                // collection's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/VallaLin")
                }
            }
            // A null URI or stream throws here and ends in the catch, as does any error while
            // writing.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            contentResolver.openOutputStream(uri)!!.use { resultImage().compress(Bitmap.CompressFormat.PNG, 100, it) }
            Toast.makeText(this, "Saved to Pictures/VallaLin", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareImage() {
        try {
            val dir = File(externalCacheDir, "images")
            dir.mkdirs()
            val file = File(dir, "qr_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { resultImage().compress(Bitmap.CompressFormat.PNG, 100, it) }
            // getUriForFile needs a provider with this authority whose paths cover the cache
            // images folder; otherwise it throws and the catch shows the toast.
            val uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
        } catch (e: Exception) {
            Toast.makeText(this, "Could not share the image", Toast.LENGTH_SHORT).show()
        }
    }
}
