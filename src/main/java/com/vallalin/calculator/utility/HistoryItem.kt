/*
 * Holds one calculation: the expression text, the result text and a timestamp in epoch
 * milliseconds.
 */
package com.vallalin.calculator.utility

data class HistoryItem(
    val expression: String,
    val result: String,
    val timestamp: Long
)
