/*
 * Holds one tool entry's id, name, icon resource, colour text and optional subtitle.
 */
package com.vallalin.calculator.utility

data class ToolItem(
    val id: Int,
    val name: String,
    val iconRes: Int,
    val colorHex: String,
    val subTitle: String = ""
)
