/*
 * Drive-state configuration for the route overview free-map state that supplies an in-car route
 * planner map view, colored with the light variant of the canvas's current map scheme.
 */
package com.here.app.states.routeplanner;

import androidx.annotation.NonNull;

import com.here.experience.incar.DefaultInCarMapViewConfiguration;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.routeplanner.InCarRoutePlannerMapViewConfiguration;

import com.here.mapcanvas.overlay.MapOverlayView;

public class RouteOverviewMapConfiguration extends AbstractGuidanceState<MapOverlayView>.DriveStateConfiguration {
    public final HereRouteOverviewFreeMapState overviewState;

    @Override
    @NonNull
    public MapViewConfiguration createMapViewConfiguration() {
        // The map scheme is read from the overview state's canvas each time a configuration is
        // created.
        DefaultInCarMapViewConfiguration configuration = new InCarRoutePlannerMapViewConfiguration();
        configuration.setColorScheme(
                overviewState.mapCanvasView.getMapScheme().getLightMode());
        return configuration;
    }

    public RouteOverviewMapConfiguration(HereRouteOverviewFreeMapState overviewState) {
        // The qualified superclass call makes the given overview state the enclosing instance of
        // this inner configuration class.
        overviewState.super();
        this.overviewState = overviewState;
    }
}
