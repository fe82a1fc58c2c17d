/*
 * Holds a route distance and a time in seconds-agnostic integer units, built from a string-keyed
 * map.
 */
package com.here.app.wego.auto.feature.navigation.data

import com.here.app.wego.auto.feature.route.data.Distance

data class GuidanceEstimates(val distance: Distance, val time: Int) {
    companion object {
        /**
         * getValue throws when a key is missing, and a cast throws when a value has the wrong
         * type.
         */
        fun from(map: Map<String, Any>): GuidanceEstimates {
            val distance = map.getValue("distance") as Map<String, Any>
            val distanceFromMap = Distance.from(distance)
            val time = map.getValue("time") as Int
            return GuidanceEstimates(
                distance = distanceFromMap,
                time = time,
            )
        }
    }
}
