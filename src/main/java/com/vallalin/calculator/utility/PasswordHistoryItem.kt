/*
 * Holds one history entry: password text and its creation time in epoch milliseconds.
 */
package com.vallalin.calculator.utility

data class PasswordHistoryItem(
    val password: String,
    val timestamp: Long
)
