package com.vallalin.calculator.utility

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated views pick it up.
        ThemeManager.applyTheme(this)

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ── Staggered choreographed entrance ──
        // Step 1: Logo entrance (0ms)
        val logoAnim = AnimationUtils.loadAnimation(this, R.anim.splash_logo_entrance)
        // Step 2: Text entrance (150ms delay)
        val textAnim = AnimationUtils.loadAnimation(this, R.anim.splash_text_entrance)
        
        binding.ivLogo.startAnimation(logoAnim)
        
        // Reveal elements sequentially
        binding.tvAppName.postDelayed({
            // Views start hidden in the layout and appear at 150, 300 and 500 ms, all before the
            // 1200 ms navigation.
            binding.tvAppName.visibility = View.VISIBLE
            binding.tvAppName.startAnimation(textAnim)
        }, 150L)

        binding.tvMotto.postDelayed({
            binding.tvMotto.visibility = View.VISIBLE
            binding.tvMotto.animate().alpha(1f).setDuration(400L).start()
        }, 300L)

        binding.progressBar.postDelayed({
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.animate().alpha(1f).setDuration(300L).start()
        }, 500L)

        // Navigate after 1200ms
        binding.root.postDelayed({
            // Back during the splash finishes it, and then no next screen opens.
            if (isFinishing) return@postDelayed
            // The first-launch flag is only read here and never written, so whether
            // CountryActivity is skipped depends on that screen clearing it in the same
            // "vallalin_settings" file.
            val pref = getSharedPreferences("vallalin_settings", MODE_PRIVATE)
            val isFirstExecution = pref.getBoolean("is_first_launch", true)

            val i: Intent
            if (isFirstExecution) {
                i = Intent(this, CountryActivity::class.java)
                i.putExtra("is_first_launch", true)
            } else {
                i = Intent(this, MainActivity::class.java)
            }
            startActivity(i)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Finishing removes the splash from the back stack, so Back from the next screen
            // leaves the app instead of replaying it.
            finish()
        }, 1200L)
    }
}
