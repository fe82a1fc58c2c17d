package com.here.guidance.walk.guidance;

import com.here.experience.HereMapOverlayView;
import com.here.guidance.states.AbstractGuidanceState;

import base.app.map.MapEngine2;

/**
 * Default configuration for WalkRouteOverviewState that also puts the map in free mode.
 */
public class FreeModeStateConfiguration
        extends AbstractGuidanceState<HereMapOverlayView>.DefaultStateConfiguration {

    public final WalkRouteOverviewState routeOverviewState;

    public FreeModeStateConfiguration(WalkRouteOverviewState routeOverviewState) {
        // An inner class of a generic outer class, so the enclosing instance is given through a
        // qualified super call.
        routeOverviewState.super();
        this.routeOverviewState = routeOverviewState;
    }

    @Override
    public void onActivate() {
        super.onActivate();
        // Runs after the default activation, so free mode wins over any tracking mode it sets.
        routeOverviewState.mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
    }
}
