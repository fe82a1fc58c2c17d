/*
 * Guidance states, whose trailing comments give each constant's ordinal, so reordering or
 * inserting constants changes those numbers.
 */
package com.here.app.wego.auto.feature.navigation.data

enum class GuidanceState {
    DISABLED,                // 0
    IDLE,                    // 1
    ROUTING,                 // 2
    REROUTING,               // 3
    ROUTING_FAILED,          // 4
    GO_TO_ROUTE,             // 5
    GUIDING,                 // 6
    DESTINATION_REACHED,     // 7
    CONTINUE_GUIDANCE        // 8
}
