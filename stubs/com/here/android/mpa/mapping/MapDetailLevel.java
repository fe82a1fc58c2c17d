/*
 * Stand-in for the map SDK's levels of map detail (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

public enum MapDetailLevel {
    FULL, NAVIGATION
}
