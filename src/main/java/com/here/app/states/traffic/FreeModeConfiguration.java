/*
 * Configuration for a walk traffic state: activation runs the inherited steps, then switches that
 * state's map canvas to free tracking mode.
 */
package com.here.app.states.traffic;

import androidx.annotation.NonNull;

import com.here.guidance.states.AbstractGuidanceState;
import com.here.mapcanvas.overlay.DriveMapOverlayView;

import com.here.mapcanvas.HereMap;

public class FreeModeConfiguration
        extends AbstractGuidanceState<DriveMapOverlayView>.WalkStateConfiguration {

    @NonNull
    public final InWalkTrafficEventsState trafficState;

    public FreeModeConfiguration(@NonNull InWalkTrafficEventsState trafficState) {
        // WalkStateConfiguration is an inner class, so the given traffic state serves as its
        // enclosing instance.
        trafficState.super();
        this.trafficState = trafficState;
    }

    @Override
    public void onActivate() {
        super.onActivate();
        trafficState.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }
}
