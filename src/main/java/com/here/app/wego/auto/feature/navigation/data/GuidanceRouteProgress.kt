/*
 * Builds route progress from a map by handing its maneuvers, lanes and estimates entries to the
 * matching parsers of those types.
 */
package com.here.app.wego.auto.feature.navigation.data

data class GuidanceRouteProgress(
    val maneuvers: List<GuidanceManeuver>,
    val lanesDirectionsList: List<List<LaneDirectionData>>,
    val estimates: GuidanceEstimates
) {
    companion object {
        /**
         * A non-list value, or any element that is not a map, makes the cast or parsing fail.
         */
        private fun getManeuversList(argument: Any?) = (argument as List<Map<String, Any?>>)
            .map {
                GuidanceManeuver.from(
                    it
                )
            }
            .toList()

        fun from(map: Map<String, Any?>) = GuidanceRouteProgress(
            maneuvers = getManeuversList(map.getValue("maneuvers")),
            lanesDirectionsList = (map.getValue("lanes") as List<List<Map<String, Any?>>>?)?.let {
                LaneDirectionData.parseLanesDirectionsList(
                    it
                )
            } ?: listOf(),
            estimates = GuidanceEstimates.from(map.getValue("estimates") as Map<String, Any>)
        )
    }
}
