package com.vallalin.calculator.utility

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object AdManager {
    // Master switch for ads.
    var isAdsEnabled: Boolean = false

    /**
     * Adds a banner ad at the bottom of the given activity.
     * Call this in onCreate() after setContentView() for any activity that should show ads.
     */
    fun addBannerAdToActivity(activity: Activity) {
        // When disabled, nothing is added, so callers need no check of their own.
        if (!isAdsEnabled) return

        // Use content root so the ad bar is always pinned to the very bottom of the screen.
        val rootView: ViewGroup = activity.findViewById(android.R.id.content) ?: return

        val adView = AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
        }

        val loadAdRequest = AdRequest.Builder().build()
        adView.loadAd(loadAdRequest)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        rootView.addView(adView, params)
        // The banner goes with its screen.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adView.destroy()
        })

        // Lift the ad above the system navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(adView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (view.layoutParams as FrameLayout.LayoutParams).bottomMargin = systemBars.bottom
            // Reassigning the same params object triggers requestLayout so the new bottom margin
            // takes effect.
            view.layoutParams = view.layoutParams

            // Only the first child of the content root is padded, and never the ad itself, so the
            // activity's content can scroll clear of the banner.
            rootView.getChildAt(0)?.let { firstChild ->
                if (firstChild !== view) {
                    // The padding reserves the 50dp banner height plus the nav bar, e.g. 50 × 2.75
                    // density = 137px plus 63px bar = 200px.
                    val adHeightPx = (50 * activity.resources.displayMetrics.density).toInt()
                    firstChild.setPadding(
                        firstChild.paddingLeft,
                        firstChild.paddingTop,
                        firstChild.paddingRight,
                        systemBars.bottom + adHeightPx
                    )
                    // Without this, padded scrolling lists would clip their last items instead of
                    // drawing them into the padded area.
                    if (firstChild is ViewGroup) firstChild.clipToPadding = false
                }
            }
            // Insets are returned unconsumed so other listeners still receive them.
            insets
        }
    }
}
