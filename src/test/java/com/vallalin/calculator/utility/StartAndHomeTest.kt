/*
 * Checks the start flow and the home screen. The first launch goes to the country picker, and a
 * pick sets the currency and moves on to home, while later launches go straight home. Home tiles
 * open their tools and fill Recent with the newest first. The dark-mode toggle outlasts a restart.
 * Each test relies on state saved earlier in the same test being there at the next
 * AppDriver.launch.
 */
package com.vallalin.calculator.utility

import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {

    @Test
    fun firstLaunchPicksACountryThenLaterLaunchesGoHome() {
        val picker = AppDriver.launch()
        assertTrue(picker is CountryActivity)

        // Typing into the search field filters the list; the assertion below checks that exactly
        // one row is left.
        picker.findViewById<EditText>(R.id.etSearchCountry).setText("tokyo")
        val rows = AppDriver.tiles(picker.findViewById(R.id.rvCountries))
        assertEquals(1, rows.size)
        rows[0].performClick()
        // The pick saves the currency before moving on, and the formatter then uses JPY.
        assertEquals("JPY", CurrencyFormatter.getFormat(picker).currency!!.currencyCode)
        assertTrue(AppDriver.follow(picker) is MainActivity)

        // Once a country is saved, launching again skips the picker.
        assertTrue(AppDriver.launch() is MainActivity)
    }

    @Test
    fun aTileOpensItsToolAndShowsInRecentNewestFirst() {
        val home = AppDriver.home()
        val calculators = AppDriver.tiles(home.findViewById(R.id.rvAioTools))
        // The click goes to the tile's llContent child, not to the tile root.
        calculators[0].findViewById<android.view.View>(R.id.llContent).performClick()
        assertTrue(AppDriver.follow(home) is AgeActivity)
        AppDriver.tiles(home.findViewById(R.id.rvAioTools))[1]
            .findViewById<android.view.View>(R.id.llContent).performClick()
        assertTrue(AppDriver.follow(home) is LoanActivity)

        val again = AppDriver.home()
        val recent = AppDriver.tiles(again.findViewById<RecyclerView>(R.id.rvRecentTools))
            .map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        // Loan EMI, opened last, comes first.
        assertEquals(listOf("Loan EMI", "Age"), recent)

        again.findViewById<TextView>(R.id.tvAioViewAll).performClick()
        assertTrue(AppDriver.follow(again) is AioToolsActivity)
        again.findViewById<TextView>(R.id.tvUtilViewAll).performClick()
        assertTrue(AppDriver.follow(again) is UtilityToolsActivity)

        // Id 99 opens no tool here, so navigation only shows a toast.
        NavigationUtils.navigateToTool(again, 99)
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDarkModeChoiceIsSavedAndAppliedFromTheNextStart() {
        val home = AppDriver.home()
        home.findViewById<ImageView>(R.id.ivThemeMode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toggle sets night mode at once, without a restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new process starts with the system's mode; the splash applies the saved choice.
        AppDriver.closeAll()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val again = AppDriver.launch()
        // The mode is YES again only because the launch applied the saved choice over the reset
        // above.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(again is MainActivity)
    }
}
