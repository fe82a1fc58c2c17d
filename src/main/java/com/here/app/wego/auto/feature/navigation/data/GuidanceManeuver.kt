/*
 * Builds one guidance maneuver from an untyped string-keyed map by casting each entry to its field
 * type, and offers a case-insensitive check for roundabout actions.
 */
package com.here.app.wego.auto.feature.navigation.data

import com.here.app.wego.auto.feature.route.data.Distance

data class GuidanceManeuver(
    val distance: Distance,
    val message: String,
    val exitSignText: String?,
    val actionName: String,
    val iconName: String,
    val exitNumber: Int?
) {
    companion object {
        /**
         * getValue throws if any key is absent; exitNumber uses a safe cast, so a non-Int value
         * becomes null instead of throwing.
         */
        fun from(map: Map<String, Any?>) = GuidanceManeuver(
            distance = Distance.from(map.getValue("distance") as Map<String, Any>),
            message = map.getValue("message") as String,
            exitSignText = map.getValue("exitSignText") as String?,
            actionName = map.getValue("actionName") as String,
            iconName = map.getValue("iconName") as String,
            exitNumber = map.getValue("exitNumber") as? Int
        )
    }

    fun isRoundabout() = actionName.equals("Roundabout", true)
}
