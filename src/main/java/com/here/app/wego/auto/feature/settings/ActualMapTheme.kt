/*
 * Builds the current map theme from a raw key-value reply by reading its "theme" string and
 * mapping it to a MapThemeStyle.
 */
package com.here.app.wego.auto.feature.settings

import com.here.app.wego.auto.feature.settings.repository.MapThemeStyle

data class ActualMapTheme(
    val mapThemeStyle: MapThemeStyle,
) {
    companion object {
        fun from(map: Map<String, Any?>): ActualMapTheme {
            // getValue throws if the "theme" key is absent, and the cast throws if its value is
            // null or not a String.
            val themeValue: String = map.getValue("theme") as String
            val mapThemeStyle: MapThemeStyle = MapThemeStyle.fromMethodChannelResult(themeValue)

            return ActualMapTheme(
                mapThemeStyle = mapThemeStyle,
            )
        }
    }
}
