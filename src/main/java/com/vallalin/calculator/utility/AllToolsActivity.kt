/*
 * Lists every tool from NavigationUtils in two four-column grids, split by subTitle into
 * calculator and utility tools, with a search box that narrows both grids by tool name. The two
 * mutable filtered lists are given to the adapters once in setupRecyclerViews, and filterTools
 * then refills those same list objects and notifies the adapters on each text change. The bottom
 * navigation bar leaves this screen by finishing it, and starts another screen first for favorites
 * or settings.
 */
package com.vallalin.calculator.utility

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityAllToolsBinding

class AllToolsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllToolsBinding
    /**
     * A tool whose subTitle is neither "Calculator" nor "Utility" appears in neither grid.
     */
    private val allCalcTools = NavigationUtils.getAllTools().filter { it.subTitle == "Calculator" }
    private val allUtilTools = NavigationUtils.getAllTools().filter { it.subTitle == "Utility" }
    
    /**
     * Starts as a full copy, so both grids show every tool before any text is typed.
     */
    private var filteredCalc = mutableListOf<ToolItem>(); init { filteredCalc.addAll(allCalcTools) }
    private var filteredUtil = mutableListOf<ToolItem>(); init { filteredUtil.addAll(allUtilTools) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // This is set before the listener below is attached, so marking the tools tab as selected
        // does not trigger any navigation.
        binding.bottomNavigationView.selectedItemId = R.id.nav_tools
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    finish()
                    // Home is reached only by finishing this screen, so whatever screen sits below
                    // it in the back stack shows again.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    true
                }
                // Reselecting the current tab does nothing and returns true to keep it
                // highlighted.
                R.id.nav_tools -> true
                R.id.nav_favorites -> {
                    startActivity(android.content.Intent(this, FavoritesActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    finish()
                    true
                }
                R.id.nav_settings -> {
                    startActivity(android.content.Intent(this, SettingsActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    finish()
                    true
                }
                else -> false
            }
        }
        
        setupRecyclerViews()

        binding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means "  tip " searches for "tip", and text made only of spaces
                // restores the full lists.
                filterTools(s.toString().trim())
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    private fun setupRecyclerViews() {
        binding.rvCalcTools.layoutManager = GridLayoutManager(this, 4)
        binding.rvCalcTools.adapter = AioToolAdapter(filteredCalc) { tool ->
            navigateToTool(tool.id)
        }

        binding.rvUtilTools.layoutManager = GridLayoutManager(this, 4)
        binding.rvUtilTools.adapter = AioToolAdapter(filteredUtil) { tool ->
            navigateToTool(tool.id)
        }
    }

    private fun filterTools(query: String) {
        // The lists are cleared and refilled in place, since these are the same objects handed to
        // the adapters in setupRecyclerViews.
        filteredCalc.clear()
        filteredUtil.clear()

        if (query.isEmpty()) {
            filteredCalc.addAll(allCalcTools)
            filteredUtil.addAll(allUtilTools)
        } else {
            // The match is a case-insensitive substring, so the query "AGE" would match a tool
            // named "Percentage".
            filteredCalc.addAll(allCalcTools.filter { it.name.contains(query, ignoreCase = true) })
            filteredUtil.addAll(allUtilTools.filter { it.name.contains(query, ignoreCase = true) })
        }

        binding.rvCalcTools.adapter?.notifyDataSetChanged()
        binding.rvUtilTools.adapter?.notifyDataSetChanged()

        // A section heading is hidden whenever its grid has no matching tool.
        binding.tvSectionCalc.visibility = if (filteredCalc.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSectionUtil.visibility = if (filteredUtil.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun navigateToTool(toolId: Int) {
        NavigationUtils.navigateToTool(this, toolId)
    }
}
