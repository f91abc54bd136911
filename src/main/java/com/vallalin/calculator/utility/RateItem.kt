/*
 * Pairs a currency code and flag with a rate that can be changed in place.
 */
package com.vallalin.calculator.utility

data class RateItem(
    val code: String,
    val flag: String,
    var rate: Double
)
