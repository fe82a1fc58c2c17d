package com.here.app.wego.auto.common

/**
 * Gesture observer.
 *
 * An interface that defines methods for handling various gesture events.
 */
interface GestureObserver {
    /**
     * GestureListener passes values unchanged, to each observer in the order added.
     */
    fun onScroll(distanceX: Float, distanceY: Float)
    fun onFling(velocityX: Float, velocityY: Float)
    fun onScale(focusX: Float, focusY: Float, scaleFactor: Float)
}
