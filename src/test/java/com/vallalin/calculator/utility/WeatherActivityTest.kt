package com.vallalin.calculator.utility

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        WebStandIn.use()
    }

    @After
    fun tearDown() = WebStandIn.done()

    private fun open() = AppDriver.openTool<WeatherActivity>("Weather")

    private fun WeatherActivity.search(city: String) {
        val field = findViewById<EditText>(R.id.etCityName)
        field.setText(city)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun showsTheWeatherOfATypedCityAndOfTheDevicesLocation() {
        val activity = open()
        val card = activity.findViewById<View>(R.id.weatherCard)
        val progress = activity.findViewById<View>(R.id.progressBar)

        activity.search("london")
        assertEquals(View.VISIBLE, progress.visibility)
        WebStandIn.waitUntil { card.visibility == View.VISIBLE }
        assertEquals(View.GONE, progress.visibility)
        assertEquals("London, United Kingdom", activity.text(R.id.tvCityName))
        assertTrue(activity.text(R.id.tvTime).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d{1,2}:\\d\\d")))
        assertTrue(activity.text(R.id.tvTemperature).matches(Regex("-?\\d+\\.\\d°C")))
        assertTrue(activity.text(R.id.tvFeelsLike).matches(Regex("-?\\d+\\.\\d°C")))
        assertEquals("17.9 km/h", activity.text(R.id.tvWind))
        assertEquals("40%", activity.text(R.id.tvHumidity))
        assertTrue(activity.text(R.id.tvCondition) in listOf("Sunny", "Clear"))

        // A fix near Tokyo: the nearest city the service knows.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.6
            longitude = 139.8
            time = System.currentTimeMillis()
        })
        activity.findViewById<View>(R.id.btnGetLocation).performClick()
        WebStandIn.waitUntil { activity.text(R.id.tvCityName) == "Tokyo, Japan" }
        assertEquals("79%", activity.text(R.id.tvHumidity))
    }

    @Test
    fun refusesAnEmptyCityAndReportsAnUnknownOneAndARefusedPermission() {
        val activity = open()
        val card = activity.findViewById<View>(R.id.weatherCard)

        activity.search("  ")
        assertEquals("Please enter a city name", ShadowToast.getTextOfLatestToast())

        activity.search("Atlantis")
        WebStandIn.waitUntil { ShadowToast.getTextOfLatestToast() != "Please enter a city name" }
        assertEquals("Weather not found for \"Atlantis\"", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, card.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        activity.findViewById<View>(R.id.btnGetLocation).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("Location permission denied", ShadowToast.getTextOfLatestToast())
    }
}
