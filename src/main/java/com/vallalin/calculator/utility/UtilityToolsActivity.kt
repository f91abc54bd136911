/*
 * Shows, in a four-column grid, only the tools from NavigationUtils.getAllTools whose subTitle is
 * exactly "Utility". Every tap passes the tool's id to NavigationUtils.navigateToTool, which
 * decides which screen to open.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityUtilityToolsBinding

class UtilityToolsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUtilityToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtilityToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Going back goes through onBackPressedDispatcher, so any registered back callbacks still
        // run before the activity closes.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val allTools = NavigationUtils.getAllTools()
            .filter { it.subTitle == "Utility" }

        binding.rvUtilityToolsList.layoutManager = GridLayoutManager(this, 4)
        binding.rvUtilityToolsList.adapter = AioToolAdapter(allTools, false) { tool ->
            navigateToTool(tool.id)
        }
    }

    private fun navigateToTool(toolId: Int) {
        NavigationUtils.navigateToTool(this, toolId)
    }
}
