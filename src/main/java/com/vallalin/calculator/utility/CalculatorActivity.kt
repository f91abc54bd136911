/*
 * Runs a calculator screen. Key presses edit an expression string, and after each change a small
 * recursive-descent parser evaluates it and the formula and result views are redrawn. The state
 * lives in currentExpression and currentResult. updateDisplay renders both through a
 * digit-converting formatter, and calculateResult rewrites display symbols into parser syntax
 * before evaluating. Settings in "CalcSettings" are read on resume and on each key press. Pressing
 * "=" appends the expression and its result to a JSON array in "CalcHistory".
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityCalculatorBinding
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class CalculatorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCalculatorBinding
    private var isScientific = false
    /**
     * Holds display symbols as typed (×, ÷, π, √); calculateResult translates them only in a local
     * copy.
     */
    private var currentExpression = ""
    /**
     * "0" at start and after clearing, "" after a failed parse or just after "=", otherwise a
     * formatted number; updateDisplay shows "" as "0".
     */
    private var currentResult = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnScientific.setOnClickListener {
            isScientific = !isScientific
            setupKeypad()
        }

        binding.btnBackspace.setOnClickListener {
            // Drops one character at a time, so removing "sin(" takes four presses.
            if (currentExpression.isNotEmpty()) {
                currentExpression = currentExpression.dropLast(1)
                updateDisplay()
                calculateResult()
            }
        }

        // Returning true consumes the long press, so the click listener does not also drop a
        // character.
        binding.btnBackspace.setOnLongClickListener {
            currentExpression = ""
            currentResult = "0"
            updateDisplay()
            true
        }

        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, CalcSettingsActivity::class.java))
        }

        setupKeypad()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so font, size and numeral changes made in the settings screen show
        // on return.
        applySettings()
        setupKeypad()
        updateDisplay()
    }

    private fun applySettings() {
        val prefs = getSharedPreferences("CalcSettings", Context.MODE_PRIVATE)
        val fontIdx = prefs.getInt("font_style_idx", 0)
        // The size index defaults to 1 (medium); any index outside 0..2 leaves the current text
        // sizes unchanged.
        val sizeIdx = prefs.getInt("text_size_idx", 1)
        
        val tf = when (fontIdx) {
            1 -> Typeface.MONOSPACE
            2 -> Typeface.SERIF
            else -> Typeface.DEFAULT
        }
        
        binding.tvFormula.typeface = tf
        binding.tvResult.typeface = tf
        
        when (sizeIdx) {
            0 -> { // Small
                binding.tvFormula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                binding.tvResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            }
            1 -> { // Medium
                binding.tvFormula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                binding.tvResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44f)
            }
            2 -> { // Large
                binding.tvFormula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                binding.tvResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56f)
            }
        }
    }

    private fun setupKeypad() {
        // The column count matches the key lists: 20 basic keys fill 5 rows of 4, and 30
        // scientific keys fill 6 rows of 5.
        val spanCount = if (isScientific) 5 else 4
        binding.rvKeypad.layoutManager = GridLayoutManager(this, spanCount)
        val keys = if (isScientific) getSciKeys() else getBasicKeys()
        binding.rvKeypad.adapter = CalcAdapter(keys) { key -> onKeyClicked(key) }
    }

    private fun getBasicKeys() = listOf(
        CalcKey("C", 1), CalcKey("(", 1), CalcKey(")", 1), CalcKey("÷", 1),
        CalcKey("7", 0), CalcKey("8", 0), CalcKey("9", 0), CalcKey("×", 1),
        CalcKey("4", 0), CalcKey("5", 0), CalcKey("6", 0), CalcKey("-", 1),
        CalcKey("1", 0), CalcKey("2", 0), CalcKey("3", 0), CalcKey("+", 1),
        CalcKey("00", 0), CalcKey("0", 0), CalcKey(".", 0), CalcKey("=", 2)
    )

    private fun getSciKeys() = listOf(
        CalcKey("sin", 3), CalcKey("cos", 3), CalcKey("tan", 3), CalcKey("log", 3), CalcKey("ln", 3), CalcKey("π", 3), CalcKey("C", 1), CalcKey("(", 1), CalcKey(")", 1), CalcKey("÷", 1),
        CalcKey("x!", 3), CalcKey("7", 0), CalcKey("8", 0), CalcKey("9", 0), CalcKey("×", 1), CalcKey("x²", 3), CalcKey("4", 0), CalcKey("5", 0), CalcKey("6", 0), CalcKey("-", 1),
        CalcKey("√", 3), CalcKey("1", 0), CalcKey("2", 0), CalcKey("3", 0), CalcKey("+", 1), CalcKey("1/x", 3), CalcKey("00", 0), CalcKey("0", 0), CalcKey(".", 0), CalcKey("=", 2)
    )

    private fun onKeyClicked(key: String) {
        val prefs = getSharedPreferences("CalcSettings", Context.MODE_PRIVATE)
        // Vibration defaults to on and is re-read on every key press.
        if (prefs.getBoolean("vibrate", true)) {
            binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        when (key) {
            "=" -> {
                // After a failed parse the result is "", so "=" does nothing. Otherwise "2+3" is
                // saved as ("2+3", "5"), "5" becomes the new expression, and the calculateResult
                // call below recomputes "5".
                if (currentResult.isNotEmpty() && currentResult != "Error") {
                    saveHistory(currentExpression, currentResult)
                    currentExpression = currentResult
                    currentResult = ""
                }
            }
            "C" -> { currentExpression = ""; currentResult = "0" }
            "x!" -> currentExpression += "!"
            "x²" -> currentExpression += "^2"
            "√" -> currentExpression += "√("
            "1/x" -> if (currentExpression.isNotEmpty()) currentExpression = "1/($currentExpression)"
            "sin", "cos", "tan", "log", "ln" -> currentExpression += "$key("
            else -> currentExpression += key
        }
        updateDisplay()
        calculateResult()
    }

    private fun saveHistory(expr: String, res: String) {
        // Skips empty expressions and repeats where nothing changed, such as pressing "=" again on
        // "5".
        if (expr.isEmpty() || expr == res) return
        val prefs = getSharedPreferences("CalcHistory", Context.MODE_PRIVATE)
        val data = prefs.getString("history_data", "[]") ?: "[]"
        try {
            // Stored text that is not an array is replaced with a fresh one; parse or write errors
            // are printed and nothing is saved.
            val jsonArray = if (data.startsWith("[")) JSONArray(data) else JSONArray()
            val newObj = JSONObject().apply {
                put("expr", expr)
                put("res", res)
                put("time", System.currentTimeMillis())
            }
            jsonArray.put(newObj)
            prefs.edit().putString("history_data", jsonArray.toString()).apply()
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun formatStr(str: String): String {
        val prefs = getSharedPreferences("CalcSettings", Context.MODE_PRIVATE)
        val numIdx = prefs.getInt("numeral_type_idx", 0)
        // Index 0 keeps ASCII digits; 1 maps digits to Bengali and 2 to Arabic-Indic, so "12.5"
        // becomes "১২.৫". Only the displayed text changes, so the parser always sees ASCII digits.
        if (numIdx == 0) return str
        var result = str
        when (numIdx) {
            1 -> {
                val eng = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
                val bn = arrayOf("০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯")
                for (i in eng.indices) result = result.replace(eng[i], bn[i])
            }
            2 -> {
                val eng = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
                val ar = arrayOf("٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩")
                for (i in eng.indices) result = result.replace(eng[i], ar[i])
            }
        }
        return result
    }

    private fun updateDisplay() {
        binding.tvFormula.text = formatStr(currentExpression)
        binding.tvResult.text = formatStr(if (currentResult.isEmpty()) "0" else currentResult)
    }

    private fun calculateResult() {
        // An empty expression short-circuits to "0" without calling the parser.
        if (currentExpression.isEmpty()) { currentResult = "0"; updateDisplay(); return }
        try {
            val expr = currentExpression
                .replace("×", "*")
                .replace("÷", "/")
                // π next to a number or another π multiplies, so "2π" is 2×π and not "23.14...".
                .replace(Regex("(?<=[0-9.π])(?=π)|(?<=π)(?=[0-9.])"), "*")
                .replace("π", kotlin.math.PI.toString())
            
            val res = eval(expr)
            // Whole values print without decimals (5.0 gives "5"). Other values are rounded to 4
            // places with trailing zeros and the dot stripped: 2.5 gives "2.5", 1/3 gives
            // "0.3333", and 0.00001 gives "0".
            currentResult = if (res == res.toLong().toDouble()) res.toLong().toString() 
                            else String.format(Locale.US, "%.4f", res).replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
        } catch (e: Exception) { currentResult = "" }
        updateDisplay()
    }

    // Recursive-descent parser: expression = term {+|- term}, term = factor {*|/ factor}
    private fun eval(str: String): Double {
        // The anonymous object keeps the cursor: pos starts at -1 and ch at 0 until parse's first
        // nextChar loads the first character.
        return object : Any() {
            var pos = -1
            var ch = 0
            /**
             * ch becomes -1 past the end, which matches no token and ends every loop.
             */
            fun nextChar() { ch = if (++pos < str.length) str[pos].code else -1 }
            /**
             * Skips spaces before a token and advances only when the expected character is there.
             */
            fun eat(charToEat: Int): Boolean { while (ch == ' '.code) nextChar(); if (ch == charToEat) { nextChar(); return true }; return false }
            /**
             * Characters left over after a full expression throw; for example, "2)" fails on ")".
             */
            fun parse(): Double { nextChar(); val x = parseExpression(); if (pos < str.length) throw RuntimeException("Unexpected: " + ch.toChar()); return x }
            /**
             * The loop makes + and - left-associative, so "8-3-2" is 3.
             */
            fun parseExpression(): Double { var x = parseTerm(); while (true) { if (eat('+'.code)) x += parseTerm() else if (eat('-'.code)) x -= parseTerm() else return x } }
            /**
             * * and / bind tighter than + and - because each term is fully parsed before
             * returning.
             */
            fun parseTerm(): Double { var x = parseFactor(); while (true) { if (eat('*'.code)) x *= parseFactor() else if (eat('/'.code)) x /= parseFactor() else return x } }
            // postfix = false parses a function's argument without "^" and "!", which then apply to
            // the function's value: "sin(30)^2" is 0.25.
            fun parseFactor(postfix: Boolean = true): Double {
                // Unary signs recurse and wrap the whole factor including its power, so "--2" is 2
                // and "-2^2" is -4.
                if (eat('+'.code)) return parseFactor(postfix); if (eat('-'.code)) return -parseFactor(postfix)
                var x: Double; val startPos = pos
                if (eat('('.code)) { x = parseExpression(); eat(')'.code) }
                else if (ch in '0'.code..'9'.code || ch == '.'.code) { while (ch in '0'.code..'9'.code || ch == '.'.code) nextChar(); val s = str.substring(startPos, pos); x = s.toDouble() }
                else if (ch in 'a'.code..'z'.code || ch == '√'.code) { 
                    while (ch in 'a'.code..'z'.code || ch == '√'.code) nextChar()
                    // The argument is a single factor, so "sin30" works without parentheses, and
                    // "sin30+1" adds 1 to the sine.
                    val func = str.substring(startPos, pos); x = parseFactor(false)
                    // Trig functions take degrees. Any other letter run, such as "e", throws an
                    // error that calculateResult catches.
                    x = when(func) { "sin" -> Math.sin(Math.toRadians(x)); "cos" -> Math.cos(Math.toRadians(x)); "tan" -> Math.tan(Math.toRadians(x)); "log" -> Math.log10(x); "ln" -> Math.log(x); "sqrt", "√" -> Math.sqrt(x); else -> throw RuntimeException("Unknown function: $func") }
                } else throw RuntimeException("Unexpected: " + ch.toChar())
                // The exponent is parsed by a full parseFactor, which makes "^" right-associative:
                // "2^3^2" is 2^9 = 512.
                if (postfix && eat('^'.code)) x = Math.pow(x, parseFactor())
                // The factorial truncates toward zero with toInt(), so 3.7! gives 6 and any value
                // below 1 (including negatives) gives 1; large inputs overflow to Infinity, where the
                // loop stops.
                if (postfix && eat('!'.code)) { var fact = 1.0; for (i in 1..x.toInt()) { fact *= i; if (fact.isInfinite()) break }; x = fact }
                return x
            }
        }.parse()
    }
}
