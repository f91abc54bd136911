/*
 * Robolectric tests of the QR generator. One helper picks a code type from its tile list, and
 * another reads the shown bitmap back through ZXing to recover the payload. The tests check a
 * Wi-Fi payload and saving, an empty submit that adds nothing to history, and a history screen
 * listing two codes newest first. The database's users node is emptied before each test, so
 * history from earlier tests cannot appear.
 */
package com.vallalin.calculator.utility

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrGeneratorActivityTest {

    @Before
    fun emptyTheDatabase() {
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
    }

    /**
     * Clicks the tile at the given position in the type list, so positions follow the list's
     * order.
     */
    private fun QrGeneratorActivity.pickType(position: Int) =
        AppDriver.tiles(findViewById(R.id.rvQrTypes))[position].performClick()

    /**
     * Copies the image's pixels into a luminance source and decodes it, so the assertion checks
     * the drawn code, not only the input text.
     */
    private fun QrGeneratorActivity.decodeShownCode(): String {
        val bitmap = (findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun wifiCodeDecodesBackToItsPayload() {
        val activity = AppDriver.openTool<QrGeneratorActivity>("QR Generator")
        // Position 1 is the Wi-Fi type, which swaps the text field for the Wi-Fi fields.
        activity.pickType(1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerWifi).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerText).visibility)
        activity.type(R.id.etSsid, "Home;Net")
        activity.type(R.id.etPassword, "secret123")
        activity.click(R.id.btnGenerate)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardResult).visibility)
        // The semicolon in the network name is escaped with a backslash, and the security type
        // comes out as WPA though the test never picks one.
        assertEquals("WIFI:S:Home\\;Net;T:WPA;P:secret123;;", activity.decodeShownCode())
        activity.click(R.id.btnSave)
        assertEquals("Saved to Pictures/VallaLin", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val activity = AppDriver.openTool<QrGeneratorActivity>("QR Generator")
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardResult).visibility)
        // A refused submit saves nothing to the generated history.
        assertEquals(0, QrHistoryManager.load(activity, QrHistoryManager.GENERATED).size)
    }

    @Test
    fun historyListsGeneratedCodesNewestFirstAndDeletes() {
        val activity = AppDriver.openTool<QrGeneratorActivity>("QR Generator")
        // The text type is already selected when the screen opens, so no type is picked here.
        activity.type(R.id.etContent, "hello")
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        // Position 5 is the location type, which encodes the coordinates as a geo: URI.
        activity.pickType(5)
        activity.type(R.id.etLat, "48.8584")
        activity.type(R.id.etLng, "2.2945")
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        activity.click(R.id.btnHistory)
        val history = AppDriver.follow(activity)
        assertEquals(QrGenHistoryActivity::class.java, history.javaClass)
        // qrHistoryRows reads each row's text, and the newest code is listed first.
        assertEquals(listOf("Location geo:48.8584,2.2945", "Text/URL hello"), qrHistoryRows(history))
        AppDriver.tiles(history.findViewById(R.id.rvHistory))[0].findViewById<View>(R.id.btnHistoryDelete).performClick()
        // Deleting the first row removes only the location code.
        assertEquals(listOf("Text/URL hello"), qrHistoryRows(history))
    }
}
