/*
 * Pairs each analytics property name with a value. The three SCREEN_ entries share the name Screen
 * and differ only by value.
 */
package com.here.app.wego.auto.common

enum class AmplitudeProperty(val propertyName: String, val propertyValue: String) {
    SCREEN_LANDING("Screen", "Landing"),
    SCREEN_NAVIGATION("Screen", "Navigation"),
    SCREEN_ROUTE_PREVIEW("Screen", "Route Preview"),
    SDK_FAILED_TO_INITIALIZE("Message", ""),
    SDK_FAILED_TO_INITIALIZE_ERROR_CODE("Code", ""),
    EXCEPTION("Exception", ""),
    IS_PHONE_APP_IN_BACKGROUND("Is phone app in background", ""),
    IS_AA_APP_IN_BACKGROUND("Is AA app in background", ""),
    SERVICE_NAME("Service Name", ""),
    DURATION_GAP("Duration gap", ""),
}
