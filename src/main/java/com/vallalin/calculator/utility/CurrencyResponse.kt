package com.vallalin.calculator.utility

// ১. API থেকে আসা ডাটার জন্য ডাটা ক্লাস
data class CurrencyResponse(
    val result: String,
    val base_code: String,
    val rates: Map<String, Double>,
    val time_last_update_utc: String
)
