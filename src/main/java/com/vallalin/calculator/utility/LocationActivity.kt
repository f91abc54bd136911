package com.vallalin.calculator.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import java.util.Locale

class LocationActivity : AppCompatActivity() {

    private lateinit var mapView: MapView
    private lateinit var tvAddress: TextView
    private lateinit var locationManager: LocationManager
    private var marker: Marker? = null
    private val handler = Handler(Looper.getMainLooper())

    // The map's tile styles, switched in turn by the map-type button.
    private val mapTypes = listOf(
        "Standard" to TileSourceFactory.MAPNIK,
        "Topographic" to TileSourceFactory.OpenTopo,
        "Satellite" to TileSourceFactory.USGS_SAT
    )
    private var mapTypeIndex = 0

    // Takes the first fresh fix, then stops listening.
    private val fixListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            stopWaiting()
            showLocation(location)
        }
    }

    // Ends a wait for a fix that never came.
    private val noFix = Runnable {
        locationManager.removeUpdates(fixListener)
        Toast.makeText(this, "No location fix found. Try again outdoors.", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map library reads its settings (tile cache, user agent) before the map is inflated.
        Configuration.getInstance().load(this, getSharedPreferences("osmdroid", MODE_PRIVATE))
        Configuration.getInstance().userAgentValue = packageName
        setContentView(R.layout.activity_location)

        AdManager.addBannerAdToActivity(this)

        mapView = findViewById(R.id.mapview)
        tvAddress = findViewById(R.id.tvAddress)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        mapView.setTileSource(mapTypes[mapTypeIndex].second)
        mapView.setMultiTouchControls(true)
        mapView.controller.setZoom(16.0)

        findViewById<View>(R.id.btnMyLocation).setOnClickListener { locateWithPermission() }

        findViewById<View>(R.id.btnMapType).setOnClickListener {
            mapTypeIndex = (mapTypeIndex + 1) % mapTypes.size
            mapView.setTileSource(mapTypes[mapTypeIndex].second)
            Toast.makeText(this, "${mapTypes[mapTypeIndex].first} map", Toast.LENGTH_SHORT).show()
        }

        locateWithPermission()
    }

    private fun locateWithPermission() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            requestFreshFix()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_REQUEST_CODE) return
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            requestFreshFix()
        } else {
            tvAddress.text = "Location permission denied"
            Toast.makeText(this, "Location permission is needed to show where you are", Toast.LENGTH_LONG).show()
        }
    }

    /** Shows the last known point at once, then asks every enabled provider for a fresh fix. */
    @SuppressLint("MissingPermission")
    private fun requestFreshFix() {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            Toast.makeText(this, "Please turn on location", Toast.LENGTH_SHORT).show()
            return
        }
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { showLocation(it) }

        stopWaiting()
        providers.forEach { locationManager.requestLocationUpdates(it, 0L, 0f, fixListener, Looper.getMainLooper()) }
        handler.postDelayed(noFix, FIX_TIMEOUT_MS)
    }

    private fun stopWaiting() {
        locationManager.removeUpdates(fixListener)
        handler.removeCallbacks(noFix)
    }

    private fun showLocation(location: Location) {
        val point = GeoPoint(location.latitude, location.longitude)
        mapView.controller.setCenter(point)
        val pin = marker ?: Marker(mapView).also {
            it.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            mapView.overlays.add(it)
            marker = it
        }
        pin.position = point
        pin.title = "You are here"
        mapView.invalidate()
        showAddress(location.latitude, location.longitude)
    }

    /** Looks the point's address up off the main thread, as Geocoder may wait on the network. */
    private fun showAddress(latitude: Double, longitude: Double) {
        tvAddress.text = "Finding address..."
        Thread {
            val address = try {
                Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                if (address != null) {
                    tvAddress.text = address.getAddressLine(0) ?: listOfNotNull(address.locality, address.countryName).joinToString(", ")
                    marker?.snippet = tvAddress.text.toString()
                } else {
                    tvAddress.text = String.format(Locale.US, "%.5f, %.5f", latitude, longitude)
                    Toast.makeText(this, "Address not found for this location", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopWaiting()
        mapView.onDetach()
    }

    companion object {
        private const val LOCATION_REQUEST_CODE = 102
        private const val FIX_TIMEOUT_MS = 20_000L
    }
}
