/*
 * Stand-in for the map SDK's target of an animation into a venue (outside code that can't be had).
 * The venue layer's animation controller makes them (see VenueMapLayerImpl).
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class AnimationParams {
    public abstract GeoCoordinate getCenter();

    public abstract double getZoomLevel();

    public abstract float getTilt();
}
