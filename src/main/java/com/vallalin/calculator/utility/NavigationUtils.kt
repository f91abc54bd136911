/*
 * Turns a numeric tool id into a screen launch. navigateToTool looks the id up in the catalogue
 * from getAllTools and passes a match to RecentToolsManager.recordOpen. It then picks the activity
 * for that id and starts it with a slide animation, or shows a short "Coming soon!" toast when the
 * id has no screen. getAllTools holds each tool's id, title, icon, colour and category, so a new
 * tool needs an entry there and a branch in the id switch here.
 */
package com.vallalin.calculator.utility

import android.app.Activity
import android.content.Intent
import android.widget.Toast

object NavigationUtils {
    fun navigateToTool(activity: Activity, toolId: Int) {
        // getAllTools builds a fresh list on every call, so each navigation allocates it once;
        // find returns the first match, so ids must stay unique in that list for the right tool to
        // be recorded.
        val tool = getAllTools().find { it.id == toolId }
        if (tool != null) {
            // Recording happens before the screen is chosen and only for catalogue ids: 28 and 31
            // still open the scanner below but are never recorded. Every catalogue id also has a
            // branch below, so no recorded tool ends on the toast.
            RecentToolsManager.recordOpen(activity, tool)
        }

        // Several ids share a screen: 2 and 20 both open UnitConverterActivity, and 4, 28 and 31
        // all open QrScannerActivity. Any id without a branch, for example 5 or 36, yields null.
        val intent = when (toolId) {
            1  -> Intent(activity, CalculatorActivity::class.java)
            2  -> Intent(activity, UnitConverterActivity::class.java)
            3  -> Intent(activity, CurrencyActivity::class.java)
            4  -> Intent(activity, QrScannerActivity::class.java)
            10 -> Intent(activity, AgeActivity::class.java)
            11 -> Intent(activity, FdActivity::class.java)
            12 -> Intent(activity, BmiActivity::class.java)
            13 -> Intent(activity, ZakatActivity::class.java)
            14 -> Intent(activity, ProfitActivity::class.java)
            15 -> Intent(activity, LoanActivity::class.java)
            16 -> Intent(activity, TaxActivity::class.java)
            17 -> Intent(activity, UnitPriceActivity::class.java)
            18 -> Intent(activity, DiscountActivity::class.java)
            19 -> Intent(activity, PercentageActivity::class.java)
            20 -> Intent(activity, UnitConverterActivity::class.java)
            21 -> Intent(activity, StopwatchActivity::class.java)
            22 -> Intent(activity, AnalogClockActivity::class.java)
            23 -> Intent(activity, QrGeneratorActivity::class.java)
            24 -> Intent(activity, NotesActivity::class.java)
            25 -> Intent(activity, TranslatorActivity::class.java)
            26 -> Intent(activity, WeatherActivity::class.java)
            27 -> Intent(activity, LocationActivity::class.java)
            28 -> Intent(activity, QrScannerActivity::class.java)
            29 -> Intent(activity, TextRepeaterActivity::class.java)
            30 -> Intent(activity, PasswordGeneratorActivity::class.java)
            31 -> Intent(activity, QrScannerActivity::class.java)
            32 -> Intent(activity, VatActivity::class.java)
            33 -> Intent(activity, IdealWeightActivity::class.java)
            34 -> Intent(activity, LevelActivity::class.java)
            35 -> Intent(activity, CountryActivity::class.java)
            40 -> Intent(activity, QrGenHistoryActivity::class.java)
            41 -> Intent(activity, QrScanHistoryActivity::class.java)
            else -> null
        }
        
        if (intent != null) {
            activity.startActivity(intent)
            // Must follow startActivity, since it sets the animation for the transition that call
            // just began.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            // Reached only for ids with no branch above; since every catalogue id has a branch,
            // nothing was recorded for these ids.
            Toast.makeText(activity, "Coming soon!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each entry gives id, title, drawable, colour as a hex string and a category label
     * ("Calculator", "Utility" or "History"). Entries keep declaration order, not id order: for
     * example 35 sits fourth, and 33 comes before 16.
     */
    fun getAllTools() = listOf(
        // Calculators
        ToolItem(1,  "Calculator",   R.drawable.calculator_png,    "#1A73E8", "Calculator"),
        ToolItem(2,  "Unit Converter",R.drawable.exchange_png,     "#34A853", "Calculator"),
        ToolItem(3,  "Currency",     R.drawable.money_png,         "#FBBC04", "Calculator"),
        ToolItem(35, "Country Info",R.drawable.exploration,        "#4285F4", "Calculator"),
        ToolItem(4,  "QR Scanner",   R.drawable.qr_code,           "#536DFE", "Utility"),
        ToolItem(10, "Age",          R.drawable.man_png,           "#34A853", "Calculator"),
        ToolItem(11, "Deposit & Saving", R.drawable.calculating,   "#1A73E8", "Calculator"),
        ToolItem(12, "BMI",          R.drawable.body_mass_index,   "#EA4335", "Calculator"),
        ToolItem(13, "Zakat",        R.drawable.zakat_png,         "#00B0A8", "Calculator"),
        ToolItem(14, "Profit",       R.drawable.profit_png,        "#FBBC04", "Calculator"),
        ToolItem(15, "Loan EMI",     R.drawable.business_account,  "#A142F4", "Calculator"),
        ToolItem(33, "Ideal Weight", R.drawable.ic_ideal_weight,   "#34A853", "Calculator"),
        ToolItem(16, "Tax",          R.drawable.tax_png,           "#34A853", "Calculator"),
        ToolItem(17, "Unit Price",   R.drawable.money_png,         "#1A73E8", "Calculator"),
        ToolItem(18, "Discount",     R.drawable.ic_discount,   "#E91E63", "Calculator"),
        ToolItem(19, "Percentage",   R.drawable.ic_percentage,   "#34A853", "Calculator"),
        ToolItem(32, "VAT Calculator", R.drawable.ic_vat,         "#1A73E8", "Calculator"),

        // Utility Hub
        ToolItem(20, "Unit Converter", R.drawable.exchange_png,       "#1A73E8", "Utility"),
        ToolItem(21, "Stopwatch",      R.drawable.chronometer,        "#FBBC04", "Utility"),
        ToolItem(22, "Analog Clock",   R.drawable.ic_util_timer,      "#00B0A8", "Utility"),
        ToolItem(23, "QR Generator",   R.drawable.scanner,            "#A142F4", "Utility"),
        ToolItem(24, "Notes",          R.drawable.note_png,           "#34A853", "Utility"),
        ToolItem(25, "Translator",     R.drawable.translate_png,      "#EA4335", "Utility"),
        ToolItem(26, "Weather",        R.drawable.weather_png,        "#1A73E8", "Utility"),
        ToolItem(27, "Location",       R.drawable.ic_util_location,   "#FBBC04", "Utility"),
        ToolItem(29, "Text Repeater",  R.drawable.repeat_new,         "#6366F1", "Utility"),
        ToolItem(30, "Pass Generator", R.drawable.lock_png,           "#E91E63", "Utility"),
        ToolItem(34, "Bubble Level",   R.drawable.exploration,        "#00B0A8", "Utility"),
        
        // History Items
        ToolItem(40, "QR Gen History", R.drawable.ic_history_premium, "#FF9800", "History"),
        ToolItem(41, "QR Scan History",R.drawable.ic_history_premium, "#00BCD4", "History"),
    )
}
