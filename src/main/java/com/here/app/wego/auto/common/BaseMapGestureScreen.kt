/*
 * Base car screen that ties an optional gesture handler to its own lifecycle: it subscribes while
 * started, tells the handler it started, and redraws when the handler calls back.
 */
package com.here.app.wego.auto.common

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseMapGestureScreen (
    carContext: CarContext,
    private val gestureHandler: AutoGestureHandler?
) : Screen(carContext), DefaultLifecycleObserver,
    AutoGestureHandlerListener
{
    init {
        // Observing its own lifecycle is what makes onStart and onStop below run.
        this.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        gestureHandler?.addObserver(this)
        gestureHandler?.onScreenStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        gestureHandler?.removeObserver(this)
    }

    override fun onInvalidate() {
        // Asks the car host to request a fresh template from this screen.
        this.invalidate()
    }
}
