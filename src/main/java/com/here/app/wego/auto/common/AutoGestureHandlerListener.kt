package com.here.app.wego.auto.common

/**
 * Told by AutoGestureHandler when the camera state changed, so the screen redraws.
 */
interface AutoGestureHandlerListener {
    fun onInvalidate()
}
