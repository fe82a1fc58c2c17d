/*
 * Lists the analytics events the Android Auto side can report, each tied to the human-readable
 * name it is logged under. Most names start with an AA prefix, while the SDK and
 * foreground-service events near the end do not.
 */
package com.here.app.wego.auto.common

/**
 * Code should read eventName, not the constant's name, because the two differ in spelling and
 * case.
 */
enum class AmplitudeEvent(val eventName: String) {
    STARTED("AA Started"),
    ENDED("AA Ended"),
    HOME_BUTTON_TAPPED("AA Home Button Tapped"),
    SHORTCUTS_TAPPED("AA Shortcuts Tapped"),
    RECENTLY_SEARCHED_TAPPED("AA Recently Searched Tapped"),
    COLLECTIONS_TAPPED("AA Collections Tapped"),
    PANNING_MODE_USED("AA Panning Mode Used"),
    ZOOM_IN_ZOOM_OUT_USED("AA Zoom in, zoom out Used"),
    TEXT_SEARCHED("AA Text Searched"),
    ROUTE_REQUESTED("AA Route requested"),
    GUIDANCE_STARTED("AA Guidance Started"),
    GUIDANCE_ENDED("AA Guidance Ended"),
    GUIDANCE_COMPLETED("AA Guidance Completed"),
    SETTINGS_TAPPED("AA Settings Tapped"),
    SDK_FAILED_TO_INITIALIZE("SDK Failed To Initialize"),
    START_FOREGROUND_SERVICE_FAILED("Start Foreground Service Failed"),
    START_FOREGROUND_SERVICE_STARTED("Start Foreground Service Started"),
    START_FOREGROUND_SERVICE_COMPLETED("Start Foreground Service Completed"),
}
