/*
 * Three voice guidance levels, from which NavigationScreen picks its voice action icon.
 */
package com.here.app.wego.auto.feature.navigation.screen

enum class AudioMode {
    VOLUME_ON,
    ALERTS_ONLY,
    VOLUME_OFF,
}
