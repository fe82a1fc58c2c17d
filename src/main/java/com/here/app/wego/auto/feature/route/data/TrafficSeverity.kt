/*
 * Traffic levels that Traffic picks by its traffic-to-total duration fraction.
 */
package com.here.app.wego.auto.feature.route.data

enum class TrafficSeverity {
    NONE,
    MEDIUM,
    HIGH
}
