package com.vallalin.calculator.utility

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as its launcher icon does, under Robolectric, and prints the screen in front
 * after the splash: on the first launch, then on the next one. Not part of the test run; start it
 * with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`
 * (add `-Dcountry=Japan` to pick that country on the first launch).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val first = AppDriver.launch()
        show("First launch", first)
        if (first is CountryActivity) {
            // An empty property leaves the search blank, so the first country in the list is
            // picked.
            val country = System.getProperty("country", "")
            first.findViewById<EditText>(R.id.etSearchCountry).setText(country)
            // Takes the first matching row. A name that matches nothing leaves no rows, and
            // indexing then throws.
            AppDriver.tiles(first.findViewById(R.id.rvCountries))[0].performClick()
            println("(picked ${CurrencyFormatter.getSavedCurrency(first)})")
            show("After the pick", AppDriver.follow(first))
        }
        show("Next launch", AppDriver.launch())
    }

    private fun show(title: String, screen: Activity) {
        println("== $title: ${screen.javaClass.simpleName}")
        val root = screen.window.decorView
        // A fixed 1080x4000 size gives the screen a full layout, so every visible TextView prints.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        print(root, "")
    }

    private fun print(view: View, indent: String) {
        // A view that isn't visible skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
        // Each level of nesting adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
