/*
 * Converts between the map theme enum and the strings "Day", "Night" and "Auto" exchanged over the
 * method channel.
 */
package com.here.app.wego.auto.feature.settings.repository

enum class MapThemeStyle {
    DAY, NIGHT, AUTO;

    companion object {
        fun fromMethodChannelResult(result: String): MapThemeStyle {
            // Matching is exact and case-sensitive, so any other string, such as "day", falls back
            // to AUTO.
            return when (result) {
                DAY_VIEW -> DAY
                NIGHT_VIEW -> NIGHT
                AUTO_VIEW -> AUTO
                else -> AUTO
            }
        }

        /**
         * Each style maps to a distinct string, so converting to a channel value and back yields
         * the same style.
         */
        fun toMethodChannelValue(mapThemeStyle: MapThemeStyle): String {
            return when (mapThemeStyle) {
                MapThemeStyle.DAY -> DAY_VIEW
                MapThemeStyle.NIGHT -> NIGHT_VIEW
                MapThemeStyle.AUTO -> AUTO_VIEW
            }
        }

        private const val DAY_VIEW = "Day"
        private const val NIGHT_VIEW = "Night"
        private const val AUTO_VIEW = "Auto"
    }
}
