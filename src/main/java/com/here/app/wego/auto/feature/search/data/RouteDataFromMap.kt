/*
 * Reads route details from a map sent by the Dart side. Each missing or wrongly typed text field
 * becomes an empty string instead of failing the read.
 */
package com.here.app.wego.auto.feature.search.data

import com.here.app.wego.auto.feature.route.data.Distance

internal class RouteDataFromMap(map: Map<String, Any>) {
    /**
     * A missing or non-map "distance" gives a route without distance.
     */
    @Suppress("UNCHECKED_CAST")
    val distance: Distance? = (map["distance"] as? Map<String, Any>)?.let { Distance.from(it) }

    /**
     * stopsCount is stringified whatever its type, so 3 becomes "3", and only a missing entry
     * gives "".
     */
    val result = RouteData(
        destinationTitle = map["destinationTitle"] as? String ?: "",
        originTitle = map["originTitle"] as? String ?: "",
        stopsCount = map["stopsCount"]?.toString() ?: "",
        distance = distance,
        distanceText = map["distanceText"] as? String ?: ""
    )
}
