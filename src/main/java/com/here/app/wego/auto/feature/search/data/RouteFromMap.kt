/*
 * Reads a Route out of a raw map, turning any missing or wrongly typed field into an empty value
 * instead of failing.
 */
package com.here.app.wego.auto.feature.search.data

internal class RouteFromMap(map: Map<String, Any>) {
    val scbeId: String = map["scbeId"] as? String ?: ""
    val transportModes: String = map["transportModes"] as? String ?: ""
    val sor: String = map["sor"] as? String ?: ""
    /**
     * Non-string entries are dropped, so ["a", 1] yields ["a"].
     */
    val collectionId: List<String> =
        (map["collectionId"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()

    /**
     * Only the list type is checked here; each element is passed to Waypoint.from.
     */
    val waypoints: List<Waypoint> =
        (map["waypoints"] as? List<Map<String, Any>>)?.map { Waypoint.from(it) } ?: emptyList()

    val result = Route(
        scbeId = scbeId,
        transportModes = transportModes,
        sor = sor,
        collectionId = collectionId,
        waypoints = waypoints
    )
}
