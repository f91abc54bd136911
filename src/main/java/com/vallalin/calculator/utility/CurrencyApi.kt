package com.vallalin.calculator.utility

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The exchange-rate service; every rate in the answer is the number of units equal to one unit
 * of the base code.
 */
interface CurrencyApi {
    @GET("latest/{base}")
    fun getLatestRates(@Path("base") base: String): Call<CurrencyResponse>
}
