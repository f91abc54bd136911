/*
 * Walks the bottom-navigation screens: the all-tools search, favorites added from a tile's heart
 * and removed from the favorites list, and the settings screen's country picker and share. tab
 * switches screens by setting the selected navigation item and returns the screen that starts.
 * titles reads the tile titles of a tool list. Each test starts from home and reaches the other
 * screens through tab.
 */
package com.vallalin.calculator.utility

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolsAndSettingsTest {

    private fun tab(from: android.app.Activity, item: Int): android.app.Activity {
        // Setting selectedItemId fires the view's selection listener, which starts the screen for
        // that tab.
        from.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        return AppDriver.follow(from)
    }

    private fun titles(list: RecyclerView) =
        AppDriver.tiles(list).map { it.findViewById<TextView>(R.id.itemTitle).text.toString() }

    @Test
    fun searchFiltersBothSectionsByNameAndHidesAnEmptySectionsHeader() {
        val tools = tab(AppDriver.home(), R.id.nav_tools) as AllToolsActivity
        // Surrounding spaces are ignored, so only Ideal Weight matches.
        tools.findViewById<EditText>(R.id.etSearch).setText("  weight ")
        assertEquals(listOf("Ideal Weight"), titles(tools.findViewById(R.id.rvCalcTools)))
        // With no utility match, the utility section's header hides while the calculator header
        // stays.
        assertEquals(View.GONE, tools.findViewById<View>(R.id.tvSectionUtil).visibility)
        assertEquals(View.VISIBLE, tools.findViewById<View>(R.id.tvSectionCalc).visibility)

        // Upper case still matches Notes, so matching ignores case; now the calculator header
        // hides.
        tools.findViewById<EditText>(R.id.etSearch).setText("NOTES")
        assertEquals(listOf("Notes"), titles(tools.findViewById(R.id.rvUtilTools)))
        assertEquals(View.GONE, tools.findViewById<View>(R.id.tvSectionCalc).visibility)
    }

    @Test
    fun aHeartOnATileAddsAFavoriteThatTheFavoritesScreenListsAndRemoves() {
        val tools = tab(AppDriver.home(), R.id.nav_tools)
        val age = AppDriver.tiles(tools.findViewById(R.id.rvCalcTools))
            .first { it.findViewById<TextView>(R.id.itemTitle).text == "Age" }
        age.findViewById<View>(R.id.ivFavorite).performClick()
        // Advancing the clock 500 ms lets delayed work run before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Age added to Favorites", ShadowToast.getTextOfLatestToast())

        val favorites = tab(tools, R.id.nav_favorites)
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.emptyState).visibility)
        val list = favorites.findViewById<RecyclerView>(R.id.rvFavorites)
        assertEquals(listOf("Age"), titles(list))
        // Tapping the heart in the favorites list removes that tool.
        AppDriver.tiles(list)[0].findViewById<View>(R.id.ivFavorite).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Age removed from Favorites", ShadowToast.getTextOfLatestToast())

        // Once back in front, the favorites screen shows its empty state.
        AppDriver.returnTo(favorites)
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.emptyState).visibility)
        favorites.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_home
        // Choosing Home from favorites finishes the favorites screen.
        assertTrue(favorites.isFinishing)
    }

    @Test
    fun settingsShowsThePickedCountryAndSharesTheApp() {
        val settings = tab(AppDriver.home(), R.id.nav_settings) as SettingsActivity
        val country = settings.findViewById<TextView>(R.id.tvCountryValue)
        // With no country picked, the row shows the automatic default.
        assertEquals("🌍 Default (Auto)", country.text.toString())

        settings.findViewById<View>(R.id.btnCountry).performClick()
        val picker = AppDriver.follow(settings)
        picker.findViewById<EditText>(R.id.etSearchCountry).setText("japan")
        AppDriver.tiles(picker.findViewById(R.id.rvCountries))[0].performClick()
        assertEquals("Currency Set to: JPY", ShadowToast.getTextOfLatestToast())
        // After a pick started from settings, the picker finishes itself.
        assertTrue(picker.isFinishing)
        AppDriver.returnTo(settings)
        // Returning to settings shows the new country's name.
        assertTrue(country.text.endsWith("Japan"))

        settings.findViewById<View>(R.id.btnShareApp).performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text carries the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.vallalin.calculator.utility"))
    }
}
