/*
 * Keeps the user's chosen currency code in private shared preferences and turns it into a currency
 * NumberFormat. saveCurrency writes the code, getSavedCurrency reads it back, and getFormat reads
 * it to override the currency on a formatter built for the device's default locale. "AUTO" is the
 * sentinel meaning no override: it is the read default and the first selectable entry.
 */
package com.vallalin.calculator.utility

import android.content.Context

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {
    private const val PREFS_NAME = "vallalin_settings"
    private const val KEY_CURRENCY_CODE = "currency_code"
    const val KEY_IS_FIRST_LAUNCH = "is_first_launch"

    /**
     * The "AUTO" entry is not an ISO 4217 code, so getFormat never passes it to
     * Currency.getInstance.
     */
    val AVAILABLE_CURRENCIES = listOf(
        CurrencyItem("AUTO", "Default (Auto)", "🌍"),
        CurrencyItem("BDT", "Bangladeshi Taka (৳)", "🇧🇩"),
        CurrencyItem("USD", "US Dollar ($)", "🇺🇸"),
        CurrencyItem("EUR", "Euro (€)", "🇪🇺"),
        CurrencyItem("GBP", "British Pound (£)", "🇬🇧"),
        CurrencyItem("INR", "Indian Rupee (₹)", "🇮🇳"),
        CurrencyItem("PKR", "Pakistani Rupee (₨)", "🇵🇰"),
        CurrencyItem("SAR", "Saudi Riyal (SAR)", "🇸🇦"),
        CurrencyItem("AED", "UAE Dirham (AED)", "🇦🇪"),
        CurrencyItem("MYR", "Malaysian Ringgit (RM)", "🇲🇾"),
        CurrencyItem("SGD", "Singapore Dollar (S$)", "🇸🇬"),
        CurrencyItem("QAR", "Qatari Riyal (QAR)", "🇶🇦"),
        CurrencyItem("OMR", "Omani Rial (OMR)", "🇴🇲"),
        CurrencyItem("BHD", "Bahraini Dinar (BHD)", "🇧🇭"),
        CurrencyItem("KWD", "Kuwaiti Dinar (KWD)", "🇰🇼"),
        CurrencyItem("AUD", "Australian Dollar (A$)", "🇦🇺"),
        CurrencyItem("CAD", "Canadian Dollar (C$)", "🇨🇦"),
        CurrencyItem("JPY", "Japanese Yen (¥)", "🇯🇵"),
        CurrencyItem("CNY", "Chinese Yuan (¥)", "🇨🇳"),
        CurrencyItem("RUB", "Russian Ruble (₽)", "🇷🇺"),
        CurrencyItem("TRY", "Turkish Lira (₺)", "🇹🇷"),
        CurrencyItem("IDR", "Indonesian Rupiah (Rp)", "🇮🇩"),
        CurrencyItem("NPR", "Nepalese Rupee (रू)", "🇳🇵"),
        CurrencyItem("LKR", "Sri Lankan Rupee (Rs)", "🇱🇰"),
        CurrencyItem("ZAR", "South African Rand (R)", "🇿🇦"),
        CurrencyItem("NGN", "Nigerian Naira (₦)", "🇳🇬")
    )

    fun getFormat(context: Context): NumberFormat {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing key yields "AUTO", so a fresh install formats with the locale's own currency.
        val savedCode = prefs.getString(KEY_CURRENCY_CODE, "AUTO")

        // 1. Default format (System Locale)
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())

        // 2. If user manually selected a currency, use it
        if (savedCode != "AUTO") {
            // Currency.getInstance throws for an unknown code such as "XYZ"; the empty catch then
            // leaves the locale's currency in place.
            try {
                val currency = Currency.getInstance(savedCode)
                // Only the currency changes, so saving "JPY" on an en-US device gives yen amounts
                // with US grouping and separators.
                format.currency = currency
            } catch (e: Exception) {
                // Fallback to default if error
            }
        }

        return format
    }

    fun saveCurrency(context: Context, currencyCode: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, but a following read already returns the new
        // value.
        prefs.edit().putString(KEY_CURRENCY_CODE, currencyCode).apply()
    }

    fun getSavedCurrency(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The elvis operator guards against a null from getString's platform-typed result.
        return prefs.getString(KEY_CURRENCY_CODE, "AUTO") ?: "AUTO"
    }
}
