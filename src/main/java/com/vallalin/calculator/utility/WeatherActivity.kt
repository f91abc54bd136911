/*
 * Looks up current weather for a typed city or for the device's position and fills a result card.
 * Both paths end in fetchWeather, which sends the query to the weather service and passes a
 * successful answer to showWeather. The location path first checks permission, then uses the
 * newest last known fix, and only if there is none waits for one live fix through
 * singleFixListener. Each request shows the progress bar, and whichever callback ends it hides the
 * bar.
 */
package com.vallalin.calculator.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.vallalin.calculator.utility.databinding.ActivityWeatherBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWeatherBinding
    private lateinit var locationManager: LocationManager

    // Waits for one fresh fix when the device has no last known location.
    private val singleFixListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Unregisters before fetching, so later fixes from the same request do not start more
            // weather calls.
            locationManager.removeUpdates(this)
            // A coordinate query looks like "51.5,-0.12", the "latitude,longitude" form the
            // service takes for q.
            fetchWeather("${location.latitude},${location.longitude}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // The keyboard's search key queries the typed city.
        binding.etCityName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val city = binding.etCityName.text.toString().trim()
                if (city.isEmpty()) {
                    Toast.makeText(this, "Please enter a city name", Toast.LENGTH_SHORT).show()
                } else {
                    fetchWeather(city)
                }
                // Returning true marks the search action as handled, even when the input was
                // empty. Any other action returns false and gets the default handling.
                true
            } else false
        }

        binding.btnGetLocation.setOnClickListener {
            if (hasLocationPermission()) {
                fetchLocationWeather()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_REQUEST_CODE
                )
            }
        }
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_REQUEST_CODE) return
        // Coarse location alone counts as granted. An empty result, as when the request is
        // dismissed, counts as denied.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            fetchLocationWeather()
        } else {
            Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocationWeather() {
        // The order matters: GPS comes first, so it is the provider asked for a live fix when both
        // are enabled.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            Toast.makeText(this, "Please turn on location", Toast.LENGTH_SHORT).show()
            return
        }
        // Among the providers' cached fixes, the most recent by time wins; providers with no
        // cached fix are skipped.
        val last = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            fetchWeather("${last.latitude},${last.longitude}")
        } else {
            binding.progressBar.visibility = View.VISIBLE
            // A minimum time of 0 and a distance of 0 ask for the first fix as soon as it comes,
            // and the listener then stops further updates. The progress bar stays up until the
            // weather call answers.
            locationManager.requestLocationUpdates(providers[0], 0L, 0f, singleFixListener, Looper.getMainLooper())
        }
    }

    private fun fetchWeather(query: String) {
        binding.progressBar.visibility = View.VISIBLE
        // The API key is a setting (system property vallalin.weather.key), never part of the code.
        val apiKey = System.getProperty("vallalin.weather.key", "")
        // On Android, Retrofit runs the call off the main thread and delivers these callbacks on
        // it, so the views can be updated directly inside them.
        RetrofitClient.weatherApi.getCurrentWeather(apiKey, query).enqueue(object : Callback<WeatherResponse> {
            override fun onResponse(call: Call<WeatherResponse>, response: Response<WeatherResponse>) {
                binding.progressBar.visibility = View.GONE
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    showWeather(body)
                } else {
                    Toast.makeText(this@WeatherActivity, "Weather not found for \"$query\"", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<WeatherResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@WeatherActivity, "Network error. Please check internet connection.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showWeather(weather: WeatherResponse) {
        val place = weather.location
        val now = weather.current
        binding.tvCityName.text = "${place.name}, ${place.country}"
        binding.tvTime.text = place.localtime
        // Formatted with one decimal in the default locale, so 23.46 shows as 23.5°C, with a comma
        // instead of the point in some locales.
        binding.tvTemperature.text = String.format("%.1f°C", now.temp_c)
        binding.tvCondition.text = now.condition.text
        binding.tvFeelsLike.text = String.format("%.1f°C", now.feelslike_c)
        binding.tvWind.text = String.format("%.1f km/h", now.wind_kph)
        binding.tvHumidity.text = "${now.humidity}%"
        // The sun by day, the moon by night.
        binding.ivWeatherIcon.setImageResource(if (now.is_day == 1) R.drawable.ic_light_mode else R.drawable.ic_dark_mode)
        binding.weatherCard.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whether or not a live fix was ever requested, stopping any request that is still
        // pending when the screen goes away.
        locationManager.removeUpdates(singleFixListener)
    }

    companion object {
        /**
         * Ties the permission answer to this screen's request; onRequestPermissionsResult ignores
         * other request codes.
         */
        private const val LOCATION_REQUEST_CODE = 101
    }
}
