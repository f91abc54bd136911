/*
 * Tests the scanner's gallery path from image to result screen. qrPng renders text into a PNG with
 * ZXing and ImageIO. pickFromGallery serves those bytes at a content URI, clicks Gallery, answers
 * the picker's request with that URI and returns the screen the decode opened. The first test
 * checks that a readable code opens QrResultActivity and that a blank image only raises a toast.
 * The second checks the action button each kind of content gets: link, WiFi or plain text. The
 * Firebase users node is emptied before each test.
 */
package com.vallalin.calculator.utility

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A PNG of a QR code holding text, or a blank one for null. */
fun qrPng(text: String?): ByteArray {
    // The image is as large as the matrix requested below, so each pixel maps to one matrix entry.
    val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
    // For null text no matrix is made, so every pixel below turns white and the image holds no
    // code.
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
    // A set matrix entry gives a black pixel; everything else is white.
    for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** Picks an image through the scanner's Gallery button; returns the screen it opened, if any. */
fun QrScannerActivity.pickFromGallery(bytes: ByteArray): Activity? {
    // Every call serves its bytes at this same URI.
    val uri = Uri.parse("content://media/external/images/media/7")
    shadowOf(contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
    findViewById<View>(R.id.btnGallery).performClick()
    // The Gallery button must start its picker for a result; taking that request here lets the
    // answer be sent back to it.
    val pick = shadowOf(this).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
    // The answer is RESULT_OK with the URI as data, which the scanner then reads through the
    // content resolver.
    shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    // Decoding and starting the result screen run as posted work, so the looper is idled before
    // checking what started.
    shadowOf(Looper.getMainLooper()).idle()
    // The picker's intent counts as started too; a screen of the app has a component.
    if (shadowOf(this).peekNextStartedActivity()?.component == null) return null
    // Returning to the scanner afterwards puts it back in front, so the next call can click its
    // Gallery button again.
    return AppDriver.follow(this).also { AppDriver.returnTo(this) }
}

@RunWith(RobolectricTestRunner::class)
class QrScannerActivityTest {

    @Before
    fun emptyTheDatabase() {
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
    }

    @Test
    fun galleryImageIsDecodedAndOpensTheResult() {
        val scanner = AppDriver.openTool<QrScannerActivity>("QR Scanner")
        // The non-null assertion holds because a readable code must open a screen.
        val result = scanner.pickFromGallery(qrPng("https://example.com/page"))!!
        assertEquals(QrResultActivity::class.java, result.javaClass)
        assertEquals("https://example.com/page", result.text(R.id.tvResult))

        // A blank image opens no screen and reports only by toast.
        assertNull(scanner.pickFromGallery(qrPng(null)))
        assertEquals("No QR code found in this image", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resultOffersTheActionOfItsContent() {
        val scanner = AppDriver.openTool<QrScannerActivity>("QR Scanner")
        // The local helper makes each case one call; every pick also adds a scan to the history
        // read at the end.
        fun result(text: String) = scanner.pickFromGallery(qrPng(text))!!
        val link = result("https://example.com/page")
        val action = link.findViewById<Button>(R.id.btnAction)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Open Link", action.text.toString())
        action.performClick()
        val opened = shadowOf(link).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/page", opened.dataString)
        link.findViewById<View>(R.id.btnCopy).performClick()
        assertEquals("https://example.com/page", link.clipboardText())

        val wifi = result("WIFI:S:Home;T:WPA;P:secret123;;")
        assertEquals("Connect to WiFi", wifi.findViewById<Button>(R.id.btnAction).text.toString())
        wifi.findViewById<View>(R.id.btnAction).performClick()
        assertEquals("Network added automatically! It should connect soon.", ShadowToast.getTextOfLatestToast())
        // The WiFi action both shows a toast and opens the system WiFi panel.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(wifi).nextStartedActivity.action)

        // Plain text gets no action button at all.
        assertEquals(View.GONE, result("just text").findViewById<View>(R.id.btnAction).visibility)
        // The history is newest first, so the plain-text scan made last is its first entry.
        assertEquals("just text", QrHistoryManager.load(link, QrHistoryManager.SCANNED).first().content)
    }
}
