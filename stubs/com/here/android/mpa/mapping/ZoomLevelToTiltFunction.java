/*
 * Stand-in for the map SDK's function of the largest tilt at a zoom level (outside code that
 * can't be had).
 */
package com.here.android.mpa.mapping;

public interface ZoomLevelToTiltFunction {
    float getTilt(float zoomLevel);
}
