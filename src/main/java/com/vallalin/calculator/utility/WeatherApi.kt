package com.vallalin.calculator.utility

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather service's current-conditions call. q is a city name or "latitude,longitude".
 */
interface WeatherApi {
    /**
     * Relative to the client's base URL. Both arguments go out as URL-encoded query parameters, so
     * "51.5,-0.12" needs no escaping by the caller.
     */
    @GET("v1/current.json")
    fun getCurrentWeather(
        @Query("key") apiKey: String,
        @Query("q") location: String
    ): Call<WeatherResponse>
}

// The answer of that call: the place it matched and its current conditions.
data class WeatherResponse(
    val location: LocationData,
    val current: CurrentWeather
)
