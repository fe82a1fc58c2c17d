/*
 * Holds a route's identifiers, transport modes and waypoints, all empty by default, and builds one
 * from a loosely typed map.
 */
package com.here.app.wego.auto.feature.search.data

data class Route(
    val scbeId: String = "",
    val transportModes: String = "",
    val sor: String = "",
    val collectionId: List<String> = emptyList(),
    val waypoints: List<Waypoint> = emptyList(),
) {

    companion object {
        fun from(map: Map<String, Any>): Route = RouteFromMap(map).result
    }
}
