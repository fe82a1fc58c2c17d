/*
 * Copies the response's ends and transport mode into a TripResult and builds its routes from the
 * raw route choices with TripResult.getRoutesList.
 */
package com.here.app.wego.auto.feature.route.data

import com.here.app.wego.platformchannels.pigeons.CalculateTripDataResponse

/**
 * A null response gives an empty trip.
 */
internal class TripResultFromResponse(response: CalculateTripDataResponse?) {
    val result: TripResult = response?.let {
        TripResult(
            from = it.from,
            to = it.to,
            routes = TripResult.getRoutesList(it.routeChoices),
            transportMode = it.transportMode
        )
    } ?: TripResult.empty()
}
