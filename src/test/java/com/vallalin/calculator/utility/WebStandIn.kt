package com.vallalin.calculator.utility

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import webservices.WebServicesStandIn

/**
 * Runs the web-services stand-in (stubs/webservices) for the screens' tests and points the app's
 * clients at it through their settings. One server per Robolectric sandbox, as RetrofitClient
 * keeps the base URL it was first built with.
 */
object WebStandIn {
    private var server: HttpServer? = null
    private var vmName: String? = null

    fun use() {
        // Retrofit then posts its callbacks to the main looper, as on a device (android-build.md).
        vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        val running = server ?: WebServicesStandIn.start(0).also { server = it }
        val base = "http://127.0.0.1:${running.address.port}/"
        System.setProperty("vallalin.currency.url", "${base}v6/")
        System.setProperty("vallalin.weather.url", base)
        System.setProperty("vallalin.translate.url", base)
        System.setProperty("vallalin.weather.key", "test-key")
    }

    fun done() {
        System.setProperty("java.vm.name", vmName!!)
    }

    /** Runs block while the stand-in is down, so the app's calls meet a closed port. */
    fun offline(block: () -> Unit) {
        val port = server!!.address.port
        server!!.stop(0)
        try {
            block()
        } finally {
            server = WebServicesStandIn.start(port)
        }
    }

    /** Lets the network and worker threads answer, running what they post to the main looper. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
