/*
 * Lists the tools whose subTitle is "Calculator" in a four-column grid and opens the tapped one
 * through NavigationUtils by its id. It adds the bottom banner ad after setContentView and uses a
 * toolbar whose up arrow acts as back.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityAioToolsBinding

class AioToolsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAioToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAioToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView so the layout is already the first child of the content
        // frame, which AdManager pads while drawing the banner over the bottom.
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val allTools  = NavigationUtils.getAllTools()
        // The match is exact and case-sensitive.
        val aioTools  = allTools.filter { it.subTitle == "Calculator" }

        binding.rvAioToolsList.layoutManager = GridLayoutManager(this, 4)
        // showFavoriteIcon keeps its default, so every cell shows a heart.
        binding.rvAioToolsList.adapter = AioToolAdapter(aioTools) { tool ->
            navigateToTool(tool.id)
        }
    }

    private fun navigateToTool(toolId: Int) {
        NavigationUtils.navigateToTool(this, toolId)
    }
}
