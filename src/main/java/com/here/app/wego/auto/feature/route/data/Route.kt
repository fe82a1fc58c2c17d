/*
 * Parses one route choice from a string-keyed map, reading its distance, duration and via text,
 * and builds traffic data only when the hasTraffic flag is true.
 */
package com.here.app.wego.auto.feature.route.data

data class Route(
    val index: Int,
    val distance: Distance,
    val duration: Int,
    val traffic: Traffic?,
    val via: String
) {
    companion object {
        fun from(map: Map<String, Any>): Route {
            // The distance entry is parsed before the other fields are read
            val distanceFromMap = with<Map<String, Any>, Distance>(map.getValue("distance") as Map<String, Any>) { Distance.from(this) }
            return Route(
                index = (map.getValue("index") as Number).toInt(),
                distance = distanceFromMap,
                duration = (map.getValue("duration") as Number).toInt(),
                traffic = if (map.getValue("hasTraffic") == true) {
                    // The route duration serves as the total against which the traffic duration is
                    // measured.
                    with(map.getValue("duration") as Number) {
                        Traffic(
                            totalRouteDuration = this.toInt(),
                            trafficDuration = (map.getValue("traffic") as Number).toInt()
                        )
                    }
                } else {
                    // Any hasTraffic value other than Boolean true, including false or a
                    // non-Boolean, leaves traffic null.
                    null
                },
                via = map.getValue("via") as String
            )
        }
    }
}
