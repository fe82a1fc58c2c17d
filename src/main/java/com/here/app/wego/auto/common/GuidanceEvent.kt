/*
 * Sealed set of guidance events: route progress updates, guidance state changes given as a string,
 * stopping guidance from the notification, and reaching the destination.
 */
package com.here.app.wego.auto.common

import com.here.app.wego.auto.feature.navigation.data.GuidanceRouteProgress

sealed class GuidanceEvent {
    data class RouteProgress(val routeProgress: GuidanceRouteProgress) : GuidanceEvent()
    data class GuidanceStateChanged(val state: String) : GuidanceEvent()
    object GuidanceStoppedFromNotification : GuidanceEvent()
    object DestinationReached : GuidanceEvent()

}
