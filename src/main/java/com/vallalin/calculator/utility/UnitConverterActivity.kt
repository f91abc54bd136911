/*
 * Shows a three-column grid of nine unit-conversion categories and opens the matching converter
 * screen when one is tapped. onCreate inflates the view binding, adds a banner ad, makes the
 * toolbar's navigation icon finish the activity, and then builds the grid. The click callback
 * chooses a screen only by the tapped item's numeric id, so the ids in the list and the branches
 * of the if-else chain have to stay in step.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityUnitConverterBinding

class UnitConverterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUnitConverterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Ids 101 to 109 are the keys the click handler compares against. The other arguments are
        // handed to ToolItem as they stand.
        val categories = listOf(
            ToolItem(101, "Area", R.drawable.area_graph, "#E3F2FD"),
            ToolItem(102, "Length", R.drawable.length_png, "#FFF3E0"),
            ToolItem(103, "Temperature", R.drawable.thermometer_png, "#E8F5E9"),
            ToolItem(104, "Weight", R.drawable.weight_png, "#F3E5F5"),
            ToolItem(105, "Speed", R.drawable.speedometer_png, "#FFF7ED"),
            ToolItem(106, "Time", R.drawable.chronometer, "#E0F2F1"),
            ToolItem(107, "Pressure", R.drawable.blood_pressure, "#FEF2F2"),
            ToolItem(108, "Energy", R.drawable.lighting_png, "#F0FDF4"),
            ToolItem(109, "Data", R.drawable.business_account, "#EEF2FF")
        )

        // A span count of 3 lays the nine categories out as three full rows.
        binding.rvUnitCategories.layoutManager = GridLayoutManager(this, 3)
        // The lambda receives the tapped ToolItem. Each matched id starts its converter activity
        // and then applies the same slide transition.
        binding.rvUnitCategories.adapter = AioToolAdapter(categories, false) { tool ->
            if (tool.id == 101) {
                startActivity(Intent(this, AreaConverterActivity::class.java))
                // overridePendingTransition is called right after startActivity, so the new screen
                // slides in from the right and the old one slides out to the left.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 102) {
                startActivity(Intent(this, LengthConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 103) {
                startActivity(Intent(this, TemperatureConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 104) {
                startActivity(Intent(this, WeightConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 105) {
                startActivity(Intent(this, SpeedConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 106) {
                startActivity(Intent(this, TimeConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 107) {
                startActivity(Intent(this, PressureConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 108) {
                startActivity(Intent(this, EnergyConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (tool.id == 109) {
                startActivity(Intent(this, DataConverterActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                // None of the nine listed ids reaches this branch. It fires only for an item whose
                // id has no branch above, and then it shows a toast instead of opening a screen.
                Toast.makeText(this, "${tool.name} coming soon!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
