package com.vallalin.calculator.utility

/**
 * One calculator key: type 0 is a digit, 1 an operator, 2 "=", 3 a scientific function.
 */
data class CalcKey(
    val label: String,
    val type: Int
)
