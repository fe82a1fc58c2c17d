package com.here.app.wego

import android.view.SurfaceView
import com.here.sdk.mapview.MapSurface

/**
 * A map view that MainActivity puts beneath the Flutter UI: the view, its id for the Dart side and
 * the map surface it renders into, if it has one.
 */
interface MapController {
    val id: Int
    val container: SurfaceView
    val mapSurface: MapSurface?
        get() = null

    fun dispose()
}
