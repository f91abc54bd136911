package com.vallalin.calculator.utility

// --- Weather Data Models ---

// UI তে সরাসরি দেখানোর জন্য ফাইনাল মডেল
data class CurrentWeather(
    val temp_c: Double,
    val condition: WeatherCondition, // ম্যাপ করা কন্ডিশন
    val wind_kph: Double,
    val humidity: Int,
    val feelslike_c: Double,
    val is_day: Int // 1 = Day, 0 = Night
)
