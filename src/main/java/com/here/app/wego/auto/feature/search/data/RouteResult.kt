/*
 * Route search hit tagged ROUTE, bundling an optional route, display data and endpoints, each null
 * by default.
 */
package com.here.app.wego.auto.feature.search.data

data class RouteResult(
    val route: Route? = null,
    val routeData: RouteData? = null,
    val routePlaces: RoutePlaces? = null
) : ResultItem {

    override fun type() = ResultType.ROUTE

    companion object {
        fun from(map: Map<String, Any>): RouteResult = RouteResultFromMap(map).result
    }
}
