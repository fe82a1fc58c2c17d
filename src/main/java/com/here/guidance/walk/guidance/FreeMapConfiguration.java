/*
 * Walk state configuration bound to a WalkFreeMapState; on activation it runs the inherited setup
 * and then puts that state's map into free tracking mode.
 */
package com.here.guidance.walk.guidance;

import com.here.guidance.states.AbstractGuidanceState;

import com.here.mapcanvas.HereMap;

public class FreeMapConfiguration extends AbstractGuidanceState.WalkStateConfiguration {
    public final WalkFreeMapState walkFreeMapState;
    public FreeMapConfiguration(WalkFreeMapState walkFreeMapState){
        // The qualified super call makes the passed state the enclosing instance of the inner
        // superclass.
        walkFreeMapState.super();
        this.walkFreeMapState = walkFreeMapState;
    }
    @Override
    public void onActivate() {
        super.onActivate();
        walkFreeMapState.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }
}
