// Stand-in for the map SDK's com.here.sdk.core.Point2D (outside code that can't be had): a point on
// the screen, in pixels.
package com.here.sdk.core;

public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
