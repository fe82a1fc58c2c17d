/*
 * Fans scroll, fling and scale events out to every registered GestureObserver in the order they
 * were added.
 */
package com.here.app.wego.auto.common

/**
 * Gesture listener.
 */
class GestureListener {
    /**
     * A list, not a set: an observer added twice is notified twice, and remove drops one entry.
     */
    private val observers = mutableListOf<GestureObserver>()

    fun addObserver(observer: GestureObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: GestureObserver) {
        observers.remove(observer)
    }

    fun clearObservers() {
        observers.clear()
    }

    fun notifyOnScroll(distanceX: Float, distanceY: Float) {
        observers.forEach { it.onScroll(distanceX, distanceY) }
    }

    fun notifyOnFling(velocityX: Float, velocityY: Float) {
        observers.forEach { it.onFling(velocityX, velocityY) }
    }

    fun notifyOnScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        observers.forEach { it.onScale(focusX, focusY, scaleFactor) }
    }
}
