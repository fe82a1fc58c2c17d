/*
 * Builds the destination and origin from nested maps. Either one is null when its entry is absent
 * or is not a map.
 */
package com.here.app.wego.auto.feature.search.data

@Suppress("UNCHECKED_CAST")
internal class RoutePlacesFromMap(map: Map<String, Any>) {
    val destination: Place? = (map["destination"] as? Map<String, Any>)?.let { Place.from(it) }
    val origin: Place? = (map["origin"] as? Map<String, Any>)?.let { Place.from(it) }

    val result = RoutePlaces(destination = destination, origin = origin)
}
