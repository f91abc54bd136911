/*
 * Builds the home screen: it inflates the view binding, sets up the banner ad and theme toggle,
 * and fills three four-column tool grids from NavigationUtils.getAllTools(). It also wires the
 * bottom navigation to open other screens. The recent-tools row is rebuilt in onResume from
 * RecentToolsManager, so it shows changes made while other screens were open. Every tool tap goes
 * through navigateToTool, which hands the id to NavigationUtils.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or onResume can touch it, which the lifecycle order
     * guarantees.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the ads SDK with an empty completion callback; the code below carries on without
        // waiting for it.
        MobileAds.initialize(this) {}
        
        // When ads are off, GONE removes the banner from the layout instead of leaving an empty
        // gap.
        if (AdManager.isAdsEnabled) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        } else {
            binding.adView.visibility = android.view.View.GONE
        }

        val isDark = ThemeManager.isDarkModeEnabled(this)
        // The icon shows the mode a tap will switch to: the light icon while dark mode is on, the
        // dark icon otherwise.
        binding.ivThemeMode.setImageResource(if (isDark) R.drawable.ic_light_mode else R.drawable.ic_dark_mode)

        binding.ivSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.ivThemeMode.setOnClickListener {
            // Reads the mode again at click time instead of reusing isDark, so the toggle flips
            // the current setting even if it changed after onCreate.
            val currentlyDark = ThemeManager.isDarkModeEnabled(this)
            ThemeManager.setDarkMode(this, !currentlyDark)
        }

        setupQuickTools()
        setupAioTools()
        setupUtilityTools()
        
        // Setup Bottom Navigation
        binding.bottomNavigationView.selectedItemId = R.id.nav_home
        
        // Registered after the home item is preselected, so that first selection does not run this
        // listener.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    // Already on home
                    true
                }
                R.id.nav_tools -> {
                    startActivity(Intent(this, AllToolsActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    // The posted reset selects Home again after this callback returns. It
                    // re-enters the listener through the nav_home branch, which does nothing, so
                    // no screen is opened twice.
                    binding.bottomNavigationView.post {
                        binding.bottomNavigationView.selectedItemId = R.id.nav_home
                    }
                    true
                }
                R.id.nav_favorites -> {
                    startActivity(Intent(this, FavoritesActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    binding.bottomNavigationView.post {
                        binding.bottomNavigationView.selectedItemId = R.id.nav_home
                    }
                    true
                }
                R.id.nav_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    binding.bottomNavigationView.post {
                        binding.bottomNavigationView.selectedItemId = R.id.nav_home
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupRecentTools()
    }

    private fun setupQuickTools() {
        // Keeps the tools whose ids fall in 1..4 inclusive, in the order getAllTools returns them,
        // on a four-column grid.
        val tools = NavigationUtils.getAllTools().filter { it.id in 1..4 }
        binding.rvQuickTools.layoutManager = GridLayoutManager(this, 4)
        binding.rvQuickTools.setHasFixedSize(true)
        binding.rvQuickTools.adapter = QuickToolAdapter(tools) { tool ->
            navigateToTool(tool.id)
        }
    }

    private fun setupAioTools() {
        val desiredIds = listOf(10, 15, 12, 13)
        // Looks up each wanted id in turn, so the grid follows desiredIds rather than getAllTools.
        // An id with no match is dropped: if 15 were absent, the grid would show 10, 12, 13.
        val tools = NavigationUtils.getAllTools().let { all ->
            desiredIds.mapNotNull { id -> all.find { it.id == id } }
        }
        binding.rvAioTools.layoutManager = GridLayoutManager(this, 4)
        binding.rvAioTools.setHasFixedSize(true)
        binding.rvAioTools.adapter = AioToolAdapter(tools, showFavoriteIcon = false) { tool ->
            navigateToTool(tool.id)
        }
        binding.tvAioViewAll.setOnClickListener {
            startActivity(Intent(this, AioToolsActivity::class.java))
        }
    }

    private fun setupUtilityTools() {
        val desiredIds = listOf(21, 26, 24, 23)
        // Uses the same ordered lookup as setupAioTools, with its own id list.
        val tools = NavigationUtils.getAllTools().let { all ->
            desiredIds.mapNotNull { id -> all.find { it.id == id } }
        }
        binding.rvUtilityTools.layoutManager = GridLayoutManager(this, 4)
        binding.rvUtilityTools.setHasFixedSize(true)
        binding.rvUtilityTools.adapter = AioToolAdapter(tools, showFavoriteIcon = false) { tool ->
            navigateToTool(tool.id)
        }
        binding.tvUtilViewAll.setOnClickListener {
            startActivity(Intent(this, UtilityToolsActivity::class.java))
        }
    }

    private fun setupRecentTools() {
        // Runs from onResume, so the row is reloaded each time this screen comes back to the
        // front.
        val tools = RecentToolsManager.load(this)
        binding.rvRecentTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecentTools.setHasFixedSize(false)
        // An empty list hides the row and leaves in place any adapter set on an earlier resume.
        if (tools.isEmpty()) {
            binding.rvRecentTools.visibility = android.view.View.GONE
        } else {
            binding.rvRecentTools.visibility = android.view.View.VISIBLE
            binding.rvRecentTools.adapter = RecentToolAdapter(tools) { tool ->
                navigateToTool(tool.id)
            }
        }
    }

    private fun navigateToTool(toolId: Int) {
        NavigationUtils.navigateToTool(this, toolId)
    }
}
