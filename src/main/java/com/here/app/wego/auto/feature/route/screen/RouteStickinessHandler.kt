/*
 * Computes one read-only flag when the object is built.
 */
package com.here.app.wego.auto.feature.route.screen

class RouteStickinessHandler(
    selectedRouteIndex: Int,
    isRouteListInteracted: Boolean,
) {
    /**
     * True if the route list was used or any index above 0 is selected. For example, index 2 with
     * no interaction gives true.
     */
    val routeStickiness = isRouteListInteracted || (selectedRouteIndex > 0)
}
