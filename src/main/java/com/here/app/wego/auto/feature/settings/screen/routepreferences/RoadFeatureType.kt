/*
 * Road features the route preferences screen can toggle; their names are sent to the plugin.
 */
package com.here.app.wego.auto.feature.settings.screen.routepreferences

enum class RoadFeatureType {
    U_TURN,
    FERRY,
    MOTORWAY,
    TUNNEL,
    TOLL_ROAD,
    DIRT_ROAD,
}
