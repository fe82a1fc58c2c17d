/*
 * Holds a trip's endpoints, transport mode and route choices, parsed from a string-keyed map with
 * each route going through Route.from.
 */
package com.here.app.wego.auto.feature.route.data

import com.here.app.wego.platformchannels.pigeons.CalculateTripDataResponse

data class TripResult(val from: String, val to: String, val routes: List<Route>, val transportMode: String?) {

    companion object {

        fun empty() =
            TripResult(from = "", to = "", listOf(), null)

        fun from(map: Map<String, Any>): TripResult {
            // The route choices are parsed before the other fields are read
            val routesFromMap = getRoutesList(map.getValue("routeChoices"))
            return TripResult(
                from = map.getValue("from") as String,
                to = map.getValue("to") as String,
                routes = routesFromMap,
                transportMode = map.getValue("transportMode") as String?
            )
        }

        fun fromCalculateTripDataResponse(response: CalculateTripDataResponse?) =
            TripResultFromResponse(response).result

        /**
         * Throws if the argument is not a list of maps or any entry fails to parse.
         */
        @Suppress("UNCHECKED_CAST")
        fun getRoutesList(argument: Any): List<Route> {
            val routes: MutableList<Route> = mutableListOf()
            (argument as List<Map<String, Any>>).forEach { routeData ->
                routes.add(Route.from(routeData))
            }
            return routes.toList()
        }
    }

    /**
     * Throws when routes is empty; on equal durations the first such route wins, and its index
     * field, not its list position, is returned.
     */
    val shortestRouteIndex: Int
        get() = this.routes.minByOrNull { it.duration }!!.index
}
