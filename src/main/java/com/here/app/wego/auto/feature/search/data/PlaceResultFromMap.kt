/*
 * Converts a raw map into a PlaceResult at construction time: distance may be absent, but place is
 * required.
 */
package com.here.app.wego.auto.feature.search.data

import com.here.app.wego.auto.feature.route.data.Distance

internal class PlaceResultFromMap(map: Map<String, Any>) {
    val distance: Any? = map["distance"]
    val distanceFromMap: Distance? = distance?.let {
        Distance.from(it as Map<String, Any>)
    }

    /**
     * Reading through the map delegate throws during construction when the place key is missing.
     */
    val place: Any? by map
    val placeFromMap: Place = Place.from(place as Map<String, Any>)

    val result = PlaceResult(
        distance = distanceFromMap,
        place = placeFromMap,
    )
}
