/*
 * Pairs optional origin and destination places for a route, built from a map.
 */
package com.here.app.wego.auto.feature.search.data

data class RoutePlaces(
    val destination: Place?,
    val origin: Place?,
) {

    companion object {
        fun from(map: Map<String, Any>): RoutePlaces = RoutePlacesFromMap(map).result
    }
}
