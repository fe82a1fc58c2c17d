/*
 * Pairs a request kind with its string content as a value object.
 */
package com.here.app.wego.auto.feature.landing.screen

data class NavigationIntent(
    val type: NavigationActionType, val content: String,
)
