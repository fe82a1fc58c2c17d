package com.here.app.wego.auto.common

import com.here.app.wego.auto.feature.navigation.data.GuidanceCameraMode

/**
 * Camera state during guidance: the requested [cameraMode] and whether the
 * current state was triggered by the user ([isUserTriggered]).
 */
data class AutoGestureCameraState(
    val cameraMode: GuidanceCameraMode,
    val isUserTriggered: Boolean = false,
)
