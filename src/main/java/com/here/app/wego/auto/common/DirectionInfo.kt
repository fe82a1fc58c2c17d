/*
 * Value holder pairing title and distance text with an integer icon and onlyOnce flag.
 */
package com.here.app.wego.auto.common

data class DirectionInfo(
    val title: String,
    val distance: String,
    val carIcon: Int,
    val onlyOnce: Boolean
)
