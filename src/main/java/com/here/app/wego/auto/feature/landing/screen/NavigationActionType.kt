/*
 * Enumerates the three kinds of request a NavigationIntent can carry.
 */
package com.here.app.wego.auto.feature.landing.screen

enum class NavigationActionType {
    EMPTY,
    QUERY,
    COORDS
}
