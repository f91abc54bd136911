/*
 * Generates random passwords from the chosen character sets and length, rates their strength, and
 * copies them to the clipboard while saving them to history. Every control change ends in
 * generatePassword, which reads the current widget state, builds and shuffles the password, then
 * passes it to updateStrengthIndicator. The seek bar listener and generatePassword both enforce a
 * minimum length of 4, and the checkbox listener keeps at least one set selected.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityPasswordGeneratorBinding
import java.security.SecureRandom

class PasswordGeneratorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPasswordGeneratorBinding
    private val random = SecureRandom()

    private val UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val LOWERCASE = "abcdefghijklmnopqrstuvwxyz"
    private val NUMBERS = "0123456789"
    private val SYMBOLS = "!@#\$%^&*()-_=+[]{}|;:,.<>?"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.seekBarLength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Values below 4 are shown as 4 and pushed back to the bar; setting progress fires
                // this callback again with 4, so generation also runs on the corrected value.
                val value = if (progress < 4) 4 else progress
                if (progress < 4) {
                    seekBar?.progress = 4
                }
                binding.tvLength.text = value.toString()
                generatePassword()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Unlike the listener, this initial label does not raise values below 4.
        binding.tvLength.text = binding.seekBarLength.progress.toString()

        // A CompoundButton toggles before its click listener runs, so this sees the new state;
        // unchecking the last set re-checks lowercase.
        val checkListener = { _: View ->
            if (!binding.cbUppercase.isChecked && !binding.cbLowercase.isChecked &&
                !binding.cbNumbers.isChecked && !binding.cbSymbols.isChecked) {
                binding.cbLowercase.isChecked = true
                Toast.makeText(this, "At least one option must be selected", Toast.LENGTH_SHORT).show()
            }
            generatePassword()
        }

        binding.cbUppercase.setOnClickListener(checkListener)
        binding.cbLowercase.setOnClickListener(checkListener)
        binding.cbNumbers.setOnClickListener(checkListener)
        binding.cbSymbols.setOnClickListener(checkListener)

        binding.ivRefresh.setOnClickListener { generatePassword() }

        binding.ivRefreshResult.setOnClickListener { generatePassword() }

        binding.ivHistory.setOnClickListener {
            val intent = Intent(this, PasswordHistoryActivity::class.java)
            startActivity(intent)
        }

        // A password is saved to history only when copied, not when generated.
        binding.btnCopy.setOnClickListener {
            val text = binding.tvGeneratedPassword.text.toString()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Generated Password", text)
            clipboard.setPrimaryClip(clip)

            PasswordHistoryManager.savePassword(this, text)

            Toast.makeText(this, "Password copied and saved to history", Toast.LENGTH_SHORT).show()
        }

        generatePassword()
    }

    private fun generatePassword() {
        var charPool = ""
        var length = binding.seekBarLength.progress
        // Mirrors the seek bar clamp, so progress below 4 still yields four characters.
        if (length < 4) length = 4

        if (binding.cbUppercase.isChecked) charPool += UPPERCASE
        if (binding.cbLowercase.isChecked) charPool += LOWERCASE
        if (binding.cbNumbers.isChecked) charPool += NUMBERS
        if (binding.cbSymbols.isChecked) charPool += SYMBOLS

        // With no set checked, this returns early and leaves the displayed password and strength
        // unchanged.
        if (charPool.isEmpty()) return

        val password = StringBuilder(length)

        // One character from each checked set goes in first, so every selected set appears; at
        // most four sets exist and length is at least 4, so these never exceed the length. For
        // example, length 4 with all sets checked gives exactly one of each, and the loop adds
        // nothing.
        if (binding.cbUppercase.isChecked) password.append(UPPERCASE[random.nextInt(UPPERCASE.length)])
        if (binding.cbLowercase.isChecked) password.append(LOWERCASE[random.nextInt(LOWERCASE.length)])
        if (binding.cbNumbers.isChecked) password.append(NUMBERS[random.nextInt(NUMBERS.length)])
        if (binding.cbSymbols.isChecked) password.append(SYMBOLS[random.nextInt(SYMBOLS.length)])

        // The remaining characters are drawn uniformly from the combined pool, so larger sets
        // appear more often.
        while (password.length < length) {
            password.append(charPool[random.nextInt(charPool.length)])
        }

        // Each position is swapped with a random position anywhere in the array, which moves the
        // guaranteed characters away from their fixed order at the front.
        val finalPassword = password.toString().toCharArray()
        for (i in finalPassword.indices) {
            val j = random.nextInt(finalPassword.size)
            val temp = finalPassword[i]
            finalPassword[i] = finalPassword[j]
            finalPassword[j] = temp
        }

        val resultPassword = String(finalPassword)
        binding.tvGeneratedPassword.text = resultPassword
        updateStrengthIndicator(length, resultPassword)
    }

    /**
     * Score ranges from 0 to 7: up to three points for length and one for each class present, with
     * any non-letter, non-digit counted as a symbol. Length 12 with all sets scores 1 + 4 = 5
     * (Medium); length 16 with all sets scores 7 (Strong); length 10 with lowercase only scores 2
     * (Weak).
     */
    private fun updateStrengthIndicator(length: Int, password: String) {
        var score = 0
        if (length > 8) score++
        if (length > 12) score++
        if (length >= 16) score++

        if (password.any { it.isUpperCase() }) score++
        if (password.any { it.isLowerCase() }) score++
        if (password.any { it.isDigit() }) score++
        if (password.any { !it.isLetterOrDigit() }) score++

        val (text, colorHex, bgHex) = when {
            score < 4 -> Triple("Weak", "#F44336", "#FFEBEE")
            score < 6 -> Triple("Medium", "#FF9800", "#FFF3E0")
            else      -> Triple("Strong", "#4CAF50", "#E8F5E9")
        }

        binding.tvStrengthIndicator.text = text
        binding.tvStrengthIndicator.setTextColor(Color.parseColor(colorHex))
        binding.tvStrengthIndicator.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bgHex))
    }
}
