package com.vallalin.calculator.utility

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

// Small helpers the screen tests share: type, click, read, and check copy and share.

fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/**
 * Idles the main looper after the click, so posted work is done before the caller reads the
 * screen.
 */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Throws when nothing has been copied. The copied text is the clip's first item.
 */
fun Activity.clipboardText(): String =
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

/** Clicks Share and checks that a chooser offers a PNG from the cache images/ folder through the FileProvider. */
fun Activity.assertSharesPng(prefix: String) {
    click(R.id.btnShare)
    val chooser = shadowOf(this).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("image/png", send.type)
    val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals("com.vallalin.calculator.utility.fileprovider", uri.authority)
    // The URI's last path segment is taken as the file name inside externalCacheDir/images.
    val file = File(File(externalCacheDir, "images"), uri.lastPathSegment!!)
    assertTrue(file.name, file.name.startsWith(prefix) && file.length() > 0)
    // Masking with 0xff turns the signed byte into 0..255 so it can equal 0x89.
    assertEquals(0x89, file.readBytes()[0].toInt() and 0xff) // PNG signature
}
