/*
 * The camera preview runs only between onResume and onPause, and only while the permission is
 * held. It is also paused whenever a result opens, so coming back from the result screen resumes
 * scanning. Flash and camera-facing choices go straight to the barcode view. isFlashOn only tracks
 * the torch state for the toggle and its icon tint.
 */
package com.vallalin.calculator.utility

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans QR codes live from the camera (zxing-android-embedded) or from a gallery image (ZXing
 * core); any decoded text goes to QrResultActivity as SCAN_RESULT.
 */
class QrScannerActivity : AppCompatActivity() {

    private lateinit var barcodeView: DecoratedBarcodeView
    private var isFlashOn = false

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) decodeImage(uri)
    }

    // Once granted, onResume (which follows the permission dialog) starts the camera.
    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) Toast.makeText(this, "Camera permission is needed to scan; you can still pick an image", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scanner)
        AdManager.addBannerAdToActivity(this)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        barcodeView = findViewById(R.id.barcodeScanner)
        barcodeView.setStatusText("Point the camera at a QR code")
        // Each frame that decodes calls back; the camera pauses so one code opens one result.
        barcodeView.decodeContinuous { result -> result.text?.let { openResult(it) } }

        findViewById<View>(R.id.btnFlash).setOnClickListener {
            isFlashOn = !isFlashOn
            if (isFlashOn) barcodeView.setTorchOn() else barcodeView.setTorchOff()
            val icon = findViewById<ImageView>(R.id.ivFlash)
            if (isFlashOn) icon.setColorFilter(Color.YELLOW) else icon.clearColorFilter()
        }

        findViewById<View>(R.id.btnCameraFlip).setOnClickListener { flipCamera() }

        findViewById<View>(R.id.btnGallery).setOnClickListener { pickImage.launch("image/*") }

        if (!hasCameraPermission()) requestCamera.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        // Without permission the preview is not started.
        if (hasCameraPermission()) barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the preview whenever the screen is left, including for the result screen or the
        // image picker.
        barcodeView.pause()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** Switches between the default (back) camera and the first front-facing one. */
    private fun flipCamera() {
        // Changes go into the view's current CameraSettings object, which is set back on the view
        // below.
        val settings = barcodeView.barcodeView.cameraSettings
        val info = Camera.CameraInfo()
        // Checks cameras by index and keeps the first that faces front; one info object is
        // refilled for each query.
        val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info); info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
        if (front == null) {
            Toast.makeText(this, "No front camera", Toast.LENGTH_SHORT).show()
            return
        }
        // The preview is paused before the camera id changes and resumed after, so the reopened
        // camera uses the new id.
        barcodeView.pause()
        // Toggles: while the front camera is selected, -1 goes back to the default; otherwise the
        // front id found above is chosen.
        settings.requestedCameraId = if (settings.requestedCameraId == front) -1 else front
        barcodeView.barcodeView.cameraSettings = settings
        if (hasCameraPermission()) barcodeView.resume()
    }

    private fun decodeImage(uri: Uri) {
        val text = try {
            // A null bitmap from an unreadable stream makes the next line throw, and the catch
            // turns that into the not-found toast.
            val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            val pixels = IntArray(bitmap.width * bitmap.height)
            // One ARGB int per pixel, copied row by row with a stride equal to the width, which is
            // the layout RGBLuminanceSource reads.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // With no format hint, MultiFormatReader tries every format it supports, so a barcode
            // other than QR is returned too; TRY_HARDER gives up speed for a more thorough search.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: Exception) {
            // No code in the picture, or a file that is not an image.
            null
        }
        if (text != null) openResult(text)
        else Toast.makeText(this, "No QR code found in this image", Toast.LENGTH_SHORT).show()
    }

    private fun openResult(text: String) {
        // Pausing first stops further frames from the continuous decoder from opening more result
        // screens while this one starts.
        barcodeView.pause()
        startActivity(Intent(this, QrResultActivity::class.java).putExtra("SCAN_RESULT", text))
    }
}
