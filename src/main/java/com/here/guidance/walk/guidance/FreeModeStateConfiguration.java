/*
 * Supplies the walk state configuration that the route overview state uses, and switches the map
 * to free mode whenever that configuration is activated.
 */
package com.here.guidance.walk.guidance;

import com.here.experience.HereMapOverlayView;
import com.here.guidance.states.AbstractGuidanceState;

import com.here.mapcanvas.HereMap;

public class FreeModeStateConfiguration
        extends AbstractGuidanceState<HereMapOverlayView>.WalkStateConfiguration {

    public final WalkRouteOverviewState routeOverviewState;

    public FreeModeStateConfiguration(WalkRouteOverviewState routeOverviewState) {
        // WalkStateConfiguration is an inner class of AbstractGuidanceState, so the route overview
        // state passed in must be named here as its enclosing instance.
        routeOverviewState.super();
        this.routeOverviewState = routeOverviewState;
    }

    @Override
    public void onActivate() {
        super.onActivate();
        // This runs after the base activation, so free mode is the last tracking mode set in this
        // method.
        routeOverviewState.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }
}
