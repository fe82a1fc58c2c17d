/*
 * Declares route calculation, with its result delivered through a callback, and the display and
 * exit of route previews.
 */
package com.here.app.wego.auto.feature.route.repository

import com.here.app.wego.auto.feature.route.data.TripResult

interface RouteRepository {
    fun calculateRoute(destination: String, transportMode: String?, callback: ((TripResult?) -> Unit))
    fun displayRoutePreviewForRouteId(index: Int)
    fun exitRoutePreview(toGuidance: Boolean)
}
