/*
 * Stand-in for the map SDK's map matcher modes (outside code that can't be had).
 */
package com.here.android.mpa.guidance;

public enum MapMatcherMode {
    CAR, PEDESTRIAN
}
