/*
 * Process-wide registry of map orientation observers. Each orientation passed to notifyObservers
 * goes to every registered observer in the order added. An observer added twice is called twice,
 * and removeObserver drops only one entry.
 */
package com.here.app.wego.auto.common

object MapOrientationListener {
    private val observers = ArrayList<MapOrientationObserver>()

    fun addObserver(observer: MapOrientationObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: MapOrientationObserver) {
        observers.remove(observer)
    }

    fun clearObservers() {
        observers.clear()
    }

    fun notifyObservers(orientation: Float) {
        for (observer in observers) {
            observer.onMapOrientationChanged(orientation)
        }
    }
}
