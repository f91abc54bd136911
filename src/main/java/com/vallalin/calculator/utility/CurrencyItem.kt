package com.vallalin.calculator.utility

/**
 * code must be an ISO 4217 code or "AUTO" for getFormat to honour it.
 */
data class CurrencyItem(
    val code: String, // USD, BDT
    val name: String, // Display Name
    val flagEmoji: String // Visual helpers
)
