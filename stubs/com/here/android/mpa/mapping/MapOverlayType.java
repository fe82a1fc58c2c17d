/*
 * Stand-in for the map SDK's drawing layers of map objects (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

public enum MapOverlayType {
    BACKGROUND_OVERLAY, AREA_OVERLAY, ROAD_OVERLAY, TRANSIT_STOP_OVERLAY, POI_OVERLAY, FOREGROUND_OVERLAY
}
