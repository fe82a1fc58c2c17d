package com.here.app.wego.auto.feature.search.data

/**
 * Each part is optional: a missing or non-map entry leaves it null.
 */
@Suppress("UNCHECKED_CAST")
internal class RouteResultFromMap(map: Map<String, Any>) {
    val result = RouteResult(
        route = (map["route"] as? Map<String, Any>)?.let { Route.from(it) },
        routeData = (map["routeData"] as? Map<String, Any>)?.let { RouteData.from(it) },
        routePlaces = (map["routePlaces"] as? Map<String, Any>)?.let { RoutePlaces.from(it) }
    )
}
