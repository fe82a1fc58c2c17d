/*
 * Route display fields kept as strings, such as titles, stop count and distance text; only
 * distance may be null.
 */
package com.here.app.wego.auto.feature.search.data

import com.here.app.wego.auto.feature.route.data.Distance

data class RouteData(
    val destinationTitle: String = "",
    val originTitle: String = "",
    val stopsCount: String = "",
    val distance: Distance?,
    val distanceText: String = ""
) {

    companion object {
        fun from(map: Map<String, Any>): RouteData = RouteDataFromMap(map).result
    }

}
