package com.vallalin.calculator.utility

/**
 * The condition of a weather answer: its text ("Partly cloudy") and the address of its icon.
 */
data class WeatherCondition(
    val text: String,
    val icon: String
)
