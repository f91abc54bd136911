package com.vallalin.calculator.utility

/** One generated or scanned QR code: its type label, the encoded text and when it was made. */
data class QrHistoryItem(
    val type: String,
    val content: String,
    val timestamp: Long
)
