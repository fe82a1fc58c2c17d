/*
 * Stand-in for the map SDK's target of an animation into a venue (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class AnimationParams {
    public abstract GeoCoordinate getCenter();

    public abstract double getZoomLevel();

    public abstract float getTilt();
}
