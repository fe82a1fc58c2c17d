/*
 * Implements RouteRepository over the Flutter binary messenger. Route calculation goes through the
 * generated AndroidAutoNativeMethods channel, and its answer comes back later in a callback.
 * Preview display and preview exit are sent as named calls through MethodChannelHandler, and no
 * reply to them is read here. Both helpers share the messenger given to the constructor.
 */
package com.here.app.wego.auto.feature.route.repository

import com.here.app.wego.auto.feature.route.data.TripResult
import com.here.app.wego.auto.methodchannels.MethodChannelHandler
import com.here.app.wego.platformchannels.pigeons.AndroidAutoNativeMethods
import com.here.app.wego.platformchannels.pigeons.CalculateTripData
import com.here.app.wego.platformchannels.pigeons.CalculateTripDataResponse
import io.flutter.plugin.common.BinaryMessenger

class ExternalRouteRepository(messenger: BinaryMessenger) : RouteRepository {
    private val methodChannelHandler: MethodChannelHandler = MethodChannelHandler(messenger)
    private val channel : AndroidAutoNativeMethods = AndroidAutoNativeMethods(messenger)

    override fun calculateRoute(
        destination: String,
        transportMode: String?,
        callback: (TripResult?) -> Unit
    ) {
        // Each Result fires the callback once. A success passes the converted response, and a
        // failure passes TripResult.empty() instead of null or an exception.
        channel.calculateTrip(CalculateTripData(destination, transportMode)) { result: Result<CalculateTripDataResponse> ->
            result.getOrNull()?.apply {
                callback(TripResult.fromCalculateTripDataResponse(this))
            }
            // A failed calculation is reported as an empty trip
            when (result.exceptionOrNull()) {
                null -> {}
                else -> callback(TripResult.empty())
            }

        }
    }

    override fun displayRoutePreviewForRouteId(index: Int) {
        methodChannelHandler.execute("displayRoutePreviewForRouteId", index)
    }

    override fun exitRoutePreview(toGuidance: Boolean) {
        methodChannelHandler.execute("exitRoutePreview", toGuidance)
    }
}
