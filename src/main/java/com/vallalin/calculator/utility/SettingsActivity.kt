/*
 * Builds the settings screen: it inflates the binding, adds a banner ad, then wires each row to an
 * action. Most actions launch intents to another screen, the Play Store page, a share sheet, an
 * email composer or a browser. The dark-mode switch reads and writes through ThemeManager. The
 * country row is filled by looking up the saved currency code in CountryData each time the screen
 * resumes.
 */
package com.vallalin.calculator.utility

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener or onResume reads it.
     */
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        // 1. Setup Toolbar
        setSupportActionBar(binding.toolbar)
        // The toolbar becomes the action bar but shows no title text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener {
            finish()
            // Called right after finish so the closing screen slides out to the right instead of
            // using the default exit animation.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        // 2. Language Button (Placeholder Logic)
        binding.btnLanguage.setOnClickListener {
            Toast.makeText(this, "Language selection coming soon!", Toast.LENGTH_SHORT).show()
        }

        // 3. Dark Mode Switch Logic
        // Set initial state based on saved preference
        binding.switchDarkMode.isChecked = ThemeManager.isDarkModeEnabled(this)

        // Attached after the initial isChecked assignment above, so restoring the saved state does
        // not itself call setDarkMode.
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            ThemeManager.setDarkMode(this, isChecked)
        }

        // 4. Rate Us Button (Opens Play Store)
        binding.btnRateUs.setOnClickListener {
            try {
                // The market scheme opens the store app for this app's package name. If no
                // activity handles it, the catch retries with the web page for the same id.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // If Play Store app is not installed, open in browser
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }

        // 5. Share App Button
        binding.btnShareApp.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Try VallaLin App")

            val shareMessage = "Check out this amazing all-in-one SmartCalc tools app!\n\n" +
                    "https://play.google.com/store/apps/details?id=com.vallalin.calculator.utility.app"

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // The chooser makes the system show the app picker every time rather than reuse a
            // default share target.
            startActivity(Intent.createChooser(shareIntent, "Share App via"))
        }

        binding.btnCountry.setOnClickListener{
            startActivity(Intent(this, CountryActivity::class.java))
        }
        binding.btnHelp.setOnClickListener {
            val email = "contact@sample-apps.example"
            val subject = "VallaLin App - Help & Support"

            // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the subject
            // is prefilled.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            // If the launch throws, a short toast is shown instead.
            try {
                startActivity(Intent.createChooser(intent, "Send email..."))
            } catch (e: Exception) {
                Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnPrivacyPolicy.setOnClickListener {
            val privacyUrl = "https://privacy.sample-apps.example/"

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                startActivity(intent)
            } catch (e: Exception) {
                // Fallback if no browser is found
                Toast.makeText(this, "Could not open browser.", Toast.LENGTH_SHORT).show()
            }
        }

        // 6. Developer Info
        binding.tvDeveloperName.setOnClickListener {
            startActivity(Intent(this, DeveloperActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after CountryActivity closes, so the
        // label shows the latest saved currency.
        updateCountryUI()
    }

    private fun updateCountryUI() {
        val currentCode = CurrencyFormatter.getSavedCurrency(this)
        // Find the country object that matches the saved code
        val country = CountryData.countries.find { it.currencyCode == currentCode }

        // When several countries share the saved code, find picks the earliest one in
        // CountryData.countries. An unmatched code gets the generic label below.
        if (country != null) {
            // Show Flag + Name (e.g., "🇺🇸 United States")
            binding.tvCountryValue.text = "${country.flag} ${country.name}"
        } else {
            binding.tvCountryValue.text = "🌍 Default (Auto)"
        }
    }
}
