/*
 * Holds a place's name, country and local time as plain strings.
 */
package com.vallalin.calculator.utility

data class LocationData(
    val name: String,
    val country: String,
    val localtime: String
)
