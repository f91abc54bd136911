package com.vallalin.calculator.utility

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * Keeps the user's dark-mode choice in "vallalin_settings" and applies it through AppCompat's
 * night mode, which recreates the open screens when it changes.
 */
object ThemeManager {

    private const val PREFS_NAME = "vallalin_settings"
    private const val KEY_DARK_MODE = "dark_mode"

    /**
     * False when never saved, so the app starts in light mode.
     */
    fun isDarkModeEnabled(context: Context): Boolean {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_DARK_MODE, false)
    }

    fun applyTheme(context: Context) {
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkModeEnabled(context)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun setDarkMode(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_DARK_MODE, enabled).apply()
        // apply() updates the in-memory preferences at once, so the read inside applyTheme already
        // sees the new value.
        applyTheme(context)
    }
}
