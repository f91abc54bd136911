package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityBmiBinding
import kotlin.math.roundToInt

class BmiActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBmiBinding
    private var isMale = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setupToolbar()

        binding.cardMale.setOnClickListener { selectGender(true) }
        binding.cardFemale.setOnClickListener { selectGender(false) }
        selectGender(true)

        binding.btnCalculate.setOnClickListener { calculateBmi() }
        binding.btnCopy.setOnClickListener { copyResult() }
        binding.btnShare.setOnClickListener { shareBmiAsImage() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    // The chosen card is checked and outlined, the other one is plain.
    private fun selectGender(male: Boolean) {
        isMale = male
        val stroke = (2 * resources.displayMetrics.density).toInt()
        binding.cardMale.isChecked = male
        binding.cardFemale.isChecked = !male
        binding.cardMale.strokeWidth = if (male) stroke else 0
        binding.cardFemale.strokeWidth = if (male) 0 else stroke
    }

    private fun calculateBmi() {
        val heightStr = binding.etHeight.text.toString()
        val weightStr = binding.etWeight.text.toString()
        if (heightStr.isEmpty() || weightStr.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
            return
        }

        // Unparsable text such as "." counts as 0 and is rejected with the non-positive values.
        val heightCm = heightStr.toDoubleOrNull() ?: 0.0
        val weightKg = weightStr.toDoubleOrNull() ?: 0.0
        if (heightCm <= 0 || weightKg <= 0) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show()
            return
        }

        // BMI = kg / m². Rounded to the one decimal shown, so the category always matches the
        // value on screen: 24.96 shows as 25.0 and is Overweight.
        val heightM = heightCm / 100
        val bmi = (weightKg / (heightM * heightM) * 10).roundToInt() / 10.0

        // WHO adult categories
        val (status, color, advice) = when {
            bmi < 18.5 -> Triple("Underweight", "#1E88E5",
                "Below the healthy range. A balanced, energy-rich diet may help; consider asking a doctor.")
            bmi < 25.0 -> Triple("Normal weight", "#34A853",
                "You are in the healthy range. Keep up a balanced diet and regular activity.")
            bmi < 30.0 -> Triple("Overweight", "#FB8C00",
                "Above the healthy range. More daily activity and a balanced diet can help.")
            else -> Triple("Obese", "#EA4335",
                "Well above the healthy range. Consider talking to a doctor about a plan.")
        }

        binding.tvBmiValue.text = String.format("%.1f", bmi)
        binding.tvBmiStatus.text = status
        binding.tvBmiStatus.setTextColor(Color.parseColor(color))
        binding.tvBmiAdvice.text = advice
        binding.resultContainer.visibility = View.VISIBLE
    }

    // Copy and share sit outside the result card, so they wait for a result to exist.
    private fun hasResult(): Boolean {
        if (binding.resultContainer.visibility == View.VISIBLE) return true
        Toast.makeText(this, "Please calculate BMI first", Toast.LENGTH_SHORT).show()
        return false
    }

    private fun copyResult() {
        if (!hasResult()) return
        val summary = """
            --- BMI Result ---
            Gender: ${if (isMale) "Male" else "Female"}
            BMI: ${binding.tvBmiValue.text}
            Category: ${binding.tvBmiStatus.text}
            Calculated via VallaLin App
        """.trimIndent()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("BMI Result", summary))
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun shareBmiAsImage() {
        if (!hasResult()) return
        shareViewAsImage(binding.resultContainer, "bmi_result", "Share BMI Result")
    }
}
