/*
 * Shows a contact page with three buttons; each builds a web link and passes it to openUrl.
 * openUrl wraps the link in an ACTION_VIEW intent and starts it. Any exception becomes a short
 * toast instead of ending the activity.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityDeveloperBinding

class DeveloperActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeveloperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnFacebook.setOnClickListener {
            openUrl("https://www.facebook.com/example.developer")
        }

        binding.btnTelegram.setOnClickListener {
            openUrl("https://t.me/example_developer")
        }

        binding.btnWhatsApp.setOnClickListener {
            val phoneNumber = "+10000000000"
            // The number goes into the phone query parameter of the send link.
            val url = "https://api.whatsapp.com/send?phone=$phoneNumber"
            openUrl(url)
        }
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Could not open link", Toast.LENGTH_SHORT).show()
        }
    }
}
