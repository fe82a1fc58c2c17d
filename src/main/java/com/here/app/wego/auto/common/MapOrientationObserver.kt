/*
 * Callback for orientation values broadcast by MapOrientationListener.
 */
package com.here.app.wego.auto.common

interface MapOrientationObserver {
    fun onMapOrientationChanged(orientation: Float)
}
