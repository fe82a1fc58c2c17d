/*
 * Lists the four camera modes available during guidance.
 */
package com.here.app.wego.auto.feature.navigation.data

enum class GuidanceCameraMode {TRACKING, GUIDANCE, USER, COMPASS}
