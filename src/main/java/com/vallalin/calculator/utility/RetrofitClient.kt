package com.vallalin.calculator.utility

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The system properties vallalin.weather.url and vallalin.currency.url, when set, replace the
// base URLs below (e.g. to point the app at a stand-in server on this machine).
object RetrofitClient {

    // 1. Weather API Configuration
    private const val WEATHER_BASE_URL = "https://api.weatherapi.com/"

    /**
     * Built lazily on first access, so no Retrofit instance exists until a weather call is made.
     */
    val weatherApi: WeatherApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("vallalin.weather.url", WEATHER_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)
    }

    // 2. Currency API Configuration
    private const val CURRENCY_BASE_URL = "https://open.er-api.com/v6/"

    val currencyApi: CurrencyApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("vallalin.currency.url", CURRENCY_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CurrencyApi::class.java)
    }
}
