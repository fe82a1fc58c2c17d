/*
 * Declares how map theme settings are read and written: the current theme arrives through a
 * callback, while the view option and car-driven dark mode are set without returning a result.
 */
package com.here.app.wego.auto.feature.settings.repository

import com.here.app.wego.auto.feature.settings.ActualMapTheme

interface MapSettingsRepository {
    fun getActualMapTheme(callback: (ActualMapTheme) -> Unit)
    fun setMapViewOption(mapThemeStyle: MapThemeStyle)
    fun setMapBrightnessAsPerSystemPrefs(isDarkMode: Boolean)
}
