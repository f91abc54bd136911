package com.vallalin.calculator.utility

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityIdealWeightBinding

class IdealWeightActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIdealWeightBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdealWeightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        binding.btnCalculate.setOnClickListener { calculateIdealWeight() }
    }

    private fun calculateIdealWeight() {
        val ageStr = binding.etAge.text.toString()
        val heightStr = binding.etHeightCm.text.toString()
        if (ageStr.isEmpty() || heightStr.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            return
        }

        // Unparsable text counts as 0 and is rejected with the non-positive values.
        val age = ageStr.toDoubleOrNull() ?: 0.0
        val heightCm = heightStr.toDoubleOrNull() ?: 0.0
        if (age <= 0 || heightCm <= 0) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
            return
        }
        // The formulas were made for adults; a younger age still gets the figures, with a warning.
        if (age < 18) {
            Toast.makeText(this, "These formulas are meant for adults (18+)", Toast.LENGTH_SHORT).show()
        }

        // Each formula adds a fixed weight (kg) per inch of height above 5 feet to a base weight.
        val inchesOver5Ft = heightCm / 2.54 - 60
        val male = binding.rbMale.isChecked
        // Robinson (1983)
        val robinson = if (male) 52.0 + 1.9 * inchesOver5Ft else 49.0 + 1.7 * inchesOver5Ft
        // Miller (1983)
        val miller = if (male) 56.2 + 1.41 * inchesOver5Ft else 53.1 + 1.36 * inchesOver5Ft
        // Hamwi (1964)
        val hamwi = if (male) 48.0 + 2.7 * inchesOver5Ft else 45.5 + 2.2 * inchesOver5Ft
        // The ideal weight shown is the mean of the three formulas.
        val ideal = (robinson + miller + hamwi) / 3

        // Healthy range: the weights giving a BMI of 18.5 to 24.9 at this height.
        val heightM = heightCm / 100
        val minHealthy = 18.5 * heightM * heightM
        val maxHealthy = 24.9 * heightM * heightM

        binding.tvRobinson.text = String.format("%.1f kg", robinson)
        binding.tvMiller.text = String.format("%.1f kg", miller)
        binding.tvHamwi.text = String.format("%.1f kg", hamwi)
        binding.tvIdealWeight.text = String.format("%.1f kg", ideal)
        binding.tvHealthyRange.text = String.format("%.1f - %.1f kg", minHealthy, maxHealthy)
    }
}
