/*
 * Holds one QR type's id, display name, icon resource, color and hint.
 */
package com.vallalin.calculator.utility

data class QrTypeItem(
    val id: Int,
    val name: String,
    val iconRes: Int,
    val color: String,
    val hint: String
)
