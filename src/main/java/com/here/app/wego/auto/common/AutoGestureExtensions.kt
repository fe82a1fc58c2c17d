package com.here.app.wego.auto.common

import androidx.car.app.navigation.model.MapController
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate

/**
 * Pan mode changes reach the handler through the MapController, not through the template builder.
 */
fun AutoGestureHandler.buildMapController() =
    MapController
        .Builder()
        .setMapActionStrip(getMapActionStrip())
        // Forward pan mode changes to the handler.
        .setPanModeListener { observePanMode(it) }
        .build()

/**
 * Sets a map controller built from [handler], if one is given.
 */
fun MapWithContentTemplate.Builder.setGestureHandler(handler: AutoGestureHandler?) =
    apply {
        // A null handler leaves the builder unchanged, so the template gets no map controller.
        handler?.let { setMapController(it.buildMapController()) }
    }

/**
 * Sets the handler's map action strip and forwards pan mode changes to it.
 */
fun PlaceListNavigationTemplate.Builder.setGestureHandler(handler: AutoGestureHandler) =
    setMapActionStrip(handler.getMapActionStrip())
        .setPanModeListener { handler.observePanMode(it) }

/**
 * Sets the handler's map action strip and forwards pan mode changes to it.
 */
fun RoutePreviewNavigationTemplate.Builder.setGestureHandler(handler: AutoGestureHandler) =
    setMapActionStrip(handler.getMapActionStrip())
        .setPanModeListener { handler.observePanMode(it) }
