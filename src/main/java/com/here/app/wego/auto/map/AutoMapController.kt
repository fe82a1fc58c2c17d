/*
 * Contract for a car map controller: redraw, host surface callbacks and teardown.
 */
package com.here.app.wego.auto.map

import androidx.car.app.SurfaceCallback

interface AutoMapController {
    fun redraw()
    val surfaceCallback: SurfaceCallback
    fun dispose()
}
