/*
 * Shows the tools returned by FavoritesManager as a three-column grid, or an empty-state view when
 * there are none. It reloads in onResume, so favorites changed on another screen appear on return.
 * Each non-empty load builds a new AioToolAdapter whose tap handler passes the tool id to
 * NavigationUtils. The bottom navigation finishes this screen when going Home, and for Tools and
 * Settings it starts that activity and then finishes this one.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityFavoritesBinding

class FavoritesActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityFavoritesBinding
    private lateinit var adapter: AioToolAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)
        
        setupBottomNavigation()
        setupRecyclerView()
    }
    
    private fun setupBottomNavigation() {
        // This is set before the listener is attached, so marking the tab does not run any
        // navigation branch.
        binding.bottomNavigationView.selectedItemId = R.id.nav_favorites

        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> { finish(); overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); true }
                // Reselecting this tab does nothing, but returning true keeps it shown as
                // selected.
                R.id.nav_favorites -> true
                R.id.nav_tools -> { startActivity(Intent(this, AllToolsActivity::class.java)); overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); finish(); true }
                R.id.nav_settings -> { startActivity(Intent(this, SettingsActivity::class.java)); overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); finish(); true }
                else -> false
            }
        }
    }
    
    private fun setupRecyclerView() {
        // Only the layout is set here. The adapter is attached in loadFavorites once data exists.
        binding.rvFavorites.layoutManager = GridLayoutManager(this, 3)
    }
    
    override fun onResume() {
        super.onResume()
        loadFavorites()
    }
    
    private fun loadFavorites() {
        val favTools = FavoritesManager.getFavoriteTools(this)
        
        // On an empty list the grid is only hidden, so any adapter from an earlier load stays
        // attached behind the empty state.
        if (favTools.isEmpty()) {
            binding.rvFavorites.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.rvFavorites.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
            adapter = AioToolAdapter(favTools) { tool ->
                NavigationUtils.navigateToTool(this, tool.id)
            }
            binding.rvFavorites.adapter = adapter
        }
    }
}
