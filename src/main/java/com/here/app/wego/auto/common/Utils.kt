/*
 * Maps a distance system name to the numeric unit type code used as the default.
 */
package com.here.app.wego.auto.common

class Utils {

    companion object {
        // Unit type codes: 1 metric, 7 imperial UK, 6 imperial US
        fun getDefaultUnitTypeBasedOnDistanceSystem(distanceSystem: String): Int {
            var defaultUnitType = 1

            // An empty name yields 1 (metric); for example, "ImperialUK" yields 7, and a name that
            // is not an enum constant makes valueOf throw IllegalArgumentException.
            if (distanceSystem.isEmpty()) return defaultUnitType
            val system = DistanceSystem.valueOf(distanceSystem)
            defaultUnitType = when (system) {
                DistanceSystem.Metric -> 1
                DistanceSystem.ImperialUK -> 7
                DistanceSystem.ImperialUS -> 6
            }
            return defaultUnitType
        }

        enum class DistanceSystem {
            Metric, ImperialUK, ImperialUS;
        }
    }
}
