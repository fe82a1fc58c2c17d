package com.here.app.wego.auto.feature.settings.repository

import ra.l_2

/**
 * The theme is read through a callback, while both setters return nothing to the caller.
 */
interface MapSettingsRepository {
    fun getActualMapTheme(callback: l_2)
    fun setMapViewOption(mapThemeStyle: MapThemeStyle)
    fun setMapBrightnessAsPerSystemPrefs(isDarkMode: Boolean)
}
