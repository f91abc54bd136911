package com.vallalin.calculator.utility

// ══════════════════════════════════════════════════════════════════════════════
// NOTES
// ══════════════════════════════════════════════════════════════════════════════

data class Note(
    val id: String,
    val title: String,
    val content: String,
    val date: String,
    val color: String = "#FFFFFF"
)
