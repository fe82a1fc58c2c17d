/*
 * Classifies how much of a route's duration is traffic delay; severity is computed once at
 * construction from the two durations.
 */
package com.here.app.wego.auto.feature.route.data

data class Traffic(
    private val totalRouteDuration: Int,
    val trafficDuration: Int
) {
    val trafficSeverity: TrafficSeverity = calculateTrafficSeverity()

    private fun calculateTrafficSeverity(): TrafficSeverity {
        // For example, 150 traffic over 1000 total gives 0.15, so MEDIUM.
        val trafficDurationFraction = trafficDuration.toFloat() / totalRouteDuration

        val trafficSeverity = when {
            (trafficDurationFraction >= 0.2) -> {
                TrafficSeverity.HIGH
            }
            (trafficDurationFraction >= 0.1) -> {
                TrafficSeverity.MEDIUM
            }
            else -> {
                TrafficSeverity.NONE
            }
        }
        return trafficSeverity
    }
}
