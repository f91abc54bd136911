package com.vallalin.calculator.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app the way a user reaches a screen: from the launcher activity the manifest names
 * (the splash), through the screen each tap starts.
 */
object AppDriver {

    val context: Context get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /**
     * Destroys every screen this driver started. AppCompat keeps the open screens in a static
     * list across tests, and a night-mode change recreates each of them.
     */
    fun closeAll() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /**
     * A new start of the app: closes the screens of the last one, empties FileProvider's static
     * map (it outlives an earlier test's data folder), starts the launcher activity, lets the
     * splash hand over, and returns the screen it opened.
     */
    fun launch(): Activity {
        closeAll()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = start(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        return follow(splash)
    }

    /** Home, on a launch after the first (the country was already chosen). */
    fun home(): MainActivity {
        context.getSharedPreferences("vallalin_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("is_first_launch", false).commit()
        return launch() as MainActivity
    }

    /** Brings a screen back to the front, as when the one above it finishes. */
    fun returnTo(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Builds and shows the activity that [from] started last. */
    fun follow(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: error("${from.javaClass.simpleName} started no screen")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val next = start(cls, intent)
        shadowOf(Looper.getMainLooper()).idle()
        return next
    }

    /** Opens a tool from home's All Tools list, by the title its tile shows. */
    fun <T : Activity> openTool(title: String): T {
        val home = home()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
            .selectedItemId = R.id.nav_tools
        val allTools = follow(home)
        for (list in listOf(R.id.rvCalcTools, R.id.rvUtilTools)) {
            val tile = tiles(allTools.findViewById(list)).find {
                it.findViewById<TextView>(R.id.itemTitle).text == title
            } ?: continue
            tile.findViewById<View>(R.id.llContent).performClick()
            @Suppress("UNCHECKED_CAST")
            return follow(allTools) as T
        }
        error("No tile titled $title")
    }

    /** The item views of a list, laid out so that every item is bound. */
    fun tiles(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
