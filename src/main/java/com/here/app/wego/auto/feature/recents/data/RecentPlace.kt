/*
 * Holds a recent place's display fields, each defaulting to an empty string when built directly.
 */
package com.here.app.wego.auto.feature.recents.data

data class RecentPlace(
    val address: String = "",
    val name: String = "",
    val coordinates: String = "",
    val placeId: String = "",
    val categoryIconId: String? = "",
    val distance: String? = ""
) {
    companion object {
        /**
         * All six keys must be present; only categoryIconId may map to null, so the defaults never
         * apply here.
         */
        fun from(map: Map<String, Any?>): RecentPlace {
            return RecentPlace(
                map.getValue("address") as String,
                map.getValue("name") as String,
                map.getValue("coordinates") as String,
                map.getValue("placeId") as String,
                map.getValue("categoryIconId") as String?,
                map.getValue("distance") as String
            )
        }
    }
}
