package com.vallalin.calculator.utility

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrGeneratorActivityTest {

    @Before
    fun emptyTheDatabase() {
        FirebaseDatabase.getInstance().getReference("users").setValue(null)
    }

    private fun laidOut(rv: RecyclerView) = rv.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    private fun QrGeneratorActivity.pickType(position: Int) =
        laidOut(findViewById(R.id.rvQrTypes)).getChildAt(position).performClick()

    private fun QrGeneratorActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun QrGeneratorActivity.decodeShownCode(): String {
        val bitmap = (findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun wifiCodeDecodesBackToItsPayload() {
        val activity = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        activity.pickType(1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerWifi).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerText).visibility)
        activity.type(R.id.etSsid, "Home;Net")
        activity.type(R.id.etPassword, "secret123")
        activity.findViewById<View>(R.id.btnGenerate).performClick()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardResult).visibility)
        assertEquals("WIFI:S:Home\\;Net;T:WPA;P:secret123;;", activity.decodeShownCode())
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val activity = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardResult).visibility)
        assertEquals(0, QrHistoryManager.load(activity, QrHistoryManager.GENERATED).size)
    }

    @Test
    fun historyListsGeneratedCodesNewestFirstAndDeletes() {
        val activity = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        activity.type(R.id.etContent, "hello")
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        activity.pickType(5)
        activity.type(R.id.etLat, "48.8584")
        activity.type(R.id.etLng, "2.2945")
        activity.findViewById<View>(R.id.btnGenerate).performClick()
        activity.findViewById<View>(R.id.btnHistory).performClick()
        assertEquals(QrGenHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val history = Robolectric.buildActivity(QrGenHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun rows(): List<String> {
            val rv = laidOut(history.findViewById(R.id.rvHistory))
            if (rv.visibility != View.VISIBLE) return emptyList()
            return (0 until rv.childCount).map { i ->
                listOf(R.id.tvHistoryType, R.id.tvHistoryContent).joinToString(" ") {
                    rv.getChildAt(i).findViewById<TextView>(it).text.toString()
                }
            }
        }
        assertEquals(listOf("Location geo:48.8584,2.2945", "Text/URL hello"), rows())
        history.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(0)
            .findViewById<View>(R.id.btnHistoryDelete).performClick()
        assertEquals(listOf("Text/URL hello"), rows())
    }
}
