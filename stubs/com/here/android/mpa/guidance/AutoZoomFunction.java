/*
 * Stand-in for the map SDK's function of the guidance zoom level by speed (outside code that can't
 * be had).
 */
package com.here.android.mpa.guidance;

public interface AutoZoomFunction {
    double getCurrentZoom(double speedMetersPerSecond);
}
