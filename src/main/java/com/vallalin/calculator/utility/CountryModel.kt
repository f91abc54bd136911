/*
 * Holds one country's fields as read-only strings, compared by value as a data class.
 */
package com.vallalin.calculator.utility

data class CountryModel(
    val name: String,
    val flag: String,
    val capital: String,
    val currency: String,
    val currencyCode: String,
    val callCode: String,
    val iso: String
)
