/*
 * Robolectric tests of the Location tool. DeviceGeocoder stands in for the Geocoder and answers
 * from a list each test sets. The shadow LocationManager feeds fixes, and idling the main looper
 * delivers them. The tests cover three paths: a granted permission that geocodes, centres the map
 * and recentres on demand; a refused permission; and a timeout followed by a point with no
 * address.
 */
package com.vallalin.calculator.utility

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** The device's geocoder service: answers every point with the addresses a test gives it. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    /**
     * Returns the first maxResults entries of the shared list, whatever point is asked about.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        // This is static state that survives between tests, so each test that depends on the
        // geocoder assigns it before opening the activity.
        var addresses = emptyList<Address>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class LocationActivityTest {

    // The map may not fetch tiles: this machine reaches no tile server, so the device is offline.
    private fun open(): LocationActivity {
        // Clearing the active network makes the app see the device as offline before the activity
        // is created.
        shadowOf(AppDriver.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        return AppDriver.openTool("Location")
    }

    /**
     * Builds a GPS fix at the given point, stamped with the current time.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
    }

    private fun feed(activity: LocationActivity, location: Location) {
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // Idling the main looper runs the location callbacks the simulated fix queued.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFedLocationShowsItsAddressCentresTheMapAndMyLocationRecentres() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before opening, so the activity can start listening for a
        // location when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceGeocoder.addresses = listOf(Address(Locale.US).apply { setAddressLine(0, "12 Lake Road, Dhaka") })
        val activity = open()
        val map = activity.findViewById<MapView>(R.id.mapview)
        val address = activity.findViewById<TextView>(R.id.tvAddress)

        feed(activity, fix(23.81, 90.41))
        // The address label is polled until it changes, since WebStandIn.waitUntil keeps checking
        // instead of reading the label just once.
        WebStandIn.waitUntil { address.text.toString() == "12 Lake Road, Dhaka" }
        assertEquals(23.81, map.mapCenter.latitude, 1e-4)
        assertEquals(90.41, map.mapCenter.longitude, 1e-4)
        // Only one marker exists after the first fix, and it sits at the fed point.
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals(23.81, marker.position.latitude, 1e-9)

        // The listener stopped after its fix; the button asks for a fresh one.
        feed(activity, fix(24.0, 91.0))
        // The second fix is ignored, so the map stays at the first point.
        assertEquals(23.81, map.mapCenter.latitude, 1e-4)
        activity.findViewById<View>(R.id.btnMyLocation).performClick()
        feed(activity, fix(24.0, 91.0))
        assertEquals(24.0, map.mapCenter.latitude, 1e-4)
        // The marker moves to the new point and there is still only one.
        assertEquals(24.0, map.overlays.filterIsInstance<Marker>().single().position.latitude, 1e-9)

        activity.findViewById<View>(R.id.btnMapType).performClick()
        // One press on the map type button switches the tile source to OpenTopo and announces it.
        assertEquals(TileSourceFactory.OpenTopo, map.tileProvider.tileSource)
        assertEquals("Topographic map", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedPermissionIsReported() {
        // No permission is granted here, so opening the activity makes it request one.
        val activity = open()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // The request is answered as the system would, with a denied result for each permission
        // asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("Location permission denied", activity.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals("Location permission is needed to show where you are", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportsAMissingFixAndAMissingAddress() {
        // An empty list makes the geocoder find no address for any point.
        DeviceGeocoder.addresses = emptyList()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()
        // Twenty-one seconds pass with no fix, which is enough for the activity to give up and
        // show the timeout toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals("No location fix found. Try again outdoors.", ShadowToast.getTextOfLatestToast())

        // The geocoder knows no address here: the point's coordinates stand in.
        activity.findViewById<View>(R.id.btnMyLocation).performClick()
        feed(activity, fix(23.81, 90.41))
        val address = activity.findViewById<TextView>(R.id.tvAddress)
        // With no address, the label falls back to the coordinates with five decimal places.
        WebStandIn.waitUntil { address.text.toString() == "23.81000, 90.41000" }
        assertEquals("Address not found for this location", ShadowToast.getTextOfLatestToast())
    }
}
